// Stand-in name for Compose runtime's MonotonicFrameClock lookup; the plain clock's frame comes at once.
package unnamed;

public final class FrameClocks {
    public static FrameClock of(kotlin.coroutines.CoroutineContext context) {
        return (callback, continuation) -> Long.valueOf(System.nanoTime());
    }

    public interface FrameClock {
        Object awaitFrame(Object callback, Object continuation);
    }
}

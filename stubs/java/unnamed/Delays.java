// Stand-in name for kotlinx.coroutines' delay, handing on to it.
package unnamed;

public final class Delays {
    public static Object delay(long millis, Object continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, (kotlin.coroutines.Continuation) continuation);
    }
}

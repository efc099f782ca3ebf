// Stand-in for a Compose owner of a frame task and a wake signal (TaskContinuation kind 7).
package unnamed;

public class FrameLoopOwner {
    public Object frameTask;
    public WakeSignal wakeSignal;

    public interface WakeSignal {
        Object awaitSignal(Object continuation);
    }
}

// Stand-in for a library owner of a signal handed to a scoped block (TaskContinuation kind 11).
package unnamed;

public class SignalOwner {
    public Object signal;
}

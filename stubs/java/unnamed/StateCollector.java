// Stand-in for a holder of a state whose flow is collected into three refs (TaskContinuation kind 0).
package unnamed;

public class StateCollector {
    public State state;

    public interface State {
        FlowSource flow();
    }
}

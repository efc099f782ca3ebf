// Stand-in for an AndroidX savedstate owner holding its registry (DispatchCallable kind 16).
package unnamed;

public final class StateOwner {
    public StateHolder2 stateHolder;
}

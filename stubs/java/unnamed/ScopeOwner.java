// Stand-in for a library owner whose held state is read (DispatchCallable kind 5).
package unnamed;

public final class ScopeOwner {
    public StateRef holder = new StateRef();

    public static final class StateRef {
        public StateHolder state;
    }
}

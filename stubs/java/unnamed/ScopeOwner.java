// Stand-in for a library owner whose held state is read (DispatchCallable kind 5).
package unnamed;

public final class ScopeOwner {
    public HeldState holder = new HeldState();

    public static final class HeldState {
        public StateHolder state;
    }
}

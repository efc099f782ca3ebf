// Stand-in for the lifecycle observer AndroidX savedstate registers (kind 0: the Recreator).
package unnamed;

public final class ScopeCallback implements Scope.Observer {
    public final int kind;
    public final Object owner;

    public ScopeCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Nothing is recreated from saved state in this stand-in. */
    @Override
    public void onStateChanged(ScopeProvider source, LifecyclePhase state) {
    }
}

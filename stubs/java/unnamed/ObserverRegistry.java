// Stand-in for Compose runtime's SnapshotStateObserver: the scopes whose changes are reported.
package unnamed;

public class ObserverRegistry {
    public final Object lock = new Object();
    public boolean dispatching;
    public ArrayVector scopes = new ArrayVector();

    public boolean needsRerun() {
        return false;
    }
}

// Stand-in for Compose UI's ModifierLocalManager: the nodes and partitions waiting for an update.
package unnamed;

public final class ListenerRegistry {
    public boolean pending;
    public ListSnapshot partitions;
    public ListSnapshot partitionCallbacks;
    public ListSnapshot nodes;
    public ListSnapshot nodeCallbacks;

    public static void dispatch(Object node, Callable0 callback) {
        if (callback != null) {
            callback.call();
        }
    }
}

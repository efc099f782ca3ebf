// Stand-in name for Compose runtime's Snapshot current/makeCurrent/restoreCurrent; the plain stand-in has no snapshots.
package unnamed;

public final class SnapshotOps {
    /**
     * Gives null in this stub, whereas Compose's Snapshot.current always gives a snapshot.
     */
    public static Snapshot current() {
        return null;
    }

    public static Snapshot makeCurrent(Snapshot snapshot) {
        return snapshot;
    }

    public static void restoreCurrent(Snapshot snapshot, Snapshot previous, Object observer) {
    }

    public interface Snapshot {
        Object readObserver();
    }
}

// Stand-in for Compose UI's LayoutNode as the positioned dispatch walks it.
package unnamed;

/**
 * Pending and placed flags are plain settable fields here; Compose reads them from the layout
 * delegate.
 */
public class LayoutTreeNode {
    public int depth;
    public int attachCount;
    public boolean needsPositionDispatch;
    public boolean isDeactivated;
    public boolean layoutPending;
    public boolean measurePending;
    public boolean placed;
    public final Delegate layoutDelegate = new Delegate();
    public final VisualPartition.NodeChain nodes = new VisualPartition.NodeChain();
    public final GrowableArray children = new GrowableArray(new Object[16]);

    public boolean isLayoutPending() {
        return layoutPending;
    }

    public boolean isMeasurePending() {
        return measurePending;
    }

    public boolean isPlaced() {
        return placed;
    }

    public GrowableArray childrenVector() {
        return children;
    }

    public static final class Delegate {
        public LayoutPhase layoutState = LayoutPhase.Idle;
    }
}

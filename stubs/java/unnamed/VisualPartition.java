// Stand-in for Compose UI's LayoutNode as the modifier-local and subcompose updates use it.
package unnamed;

public class VisualPartition {
    public NodeChain nodes = new NodeChain();
    public VisualPartition lookaheadRoot;
    public MeasureState measureState = new MeasureState();
    public VectorWrapper children = new VectorWrapper();
    public boolean suspended;

    public final boolean isSuspended() {
        return suspended;
    }

    public final VectorWrapper children() {
        return children;
    }

    /**
     * Both schedulers only set pending; Compose's LayoutNode also asks its owner to remeasure.
     */
    public static void scheduleLookahead(VisualPartition node, boolean force, int flags) {
        node.measureState.pending = true;
    }

    public static void scheduleRemeasure(VisualPartition node, boolean force, int flags) {
        node.measureState.pending = true;
    }

    public static final class NodeChain {
        public Object head;
    }

    public static final class MeasureState {
        public boolean pending;
    }
}

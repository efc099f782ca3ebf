// Stand-in for Compose UI's DepthSortedSet comparator (shallower nodes first).
package unnamed;

public final class DepthComparator implements java.util.Comparator<Object> {
    public static final DepthComparator INSTANCE = new DepthComparator();

    @Override
    public int compare(Object first, Object second) {
        // Equal depths give 0 here, but Compose breaks ties by hash code so a sorted set keeps
        // both nodes.
        return Integer.compare(((LayoutTreeNode) first).depth, ((LayoutTreeNode) second).depth);
    }
}

// Stand-in for Compose UI's LayoutNodeSubcompositionsState: its node, child count and slot entries.
package unnamed;

public final class LayoutState {
    public VisualPartition node;
    public int knownChildCount;
    public SlotMap entries = new SlotMap();
}

// Stand-in for Compose UI's Modifier.Node chain entry: kind sets and the next node.
package unnamed;

public class ModifierElementNode {
    public int kindSet;
    public int aggregateChildKindSet;
    public ModifierElementNode child;
}

// Stand-in name for Compose UI's currentValueOf on an attached node.
package unnamed;

public final class NodeHelpers {
    public static Object resolve(TrackedNode node) {
        return node.localValue;
    }
}

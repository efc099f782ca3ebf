// Stand-in name for Compose UI's currentValueOf on an attached node, and for a modifier factory the player area's modifier goes
// through (no layout is done, so it is the modifier as it is).
package unnamed;

public final class NodeHelpers {
    public static Object resolve(TrackedNode node) {
        return node.localValue;
    }

    public static UiModifier wrapModifier(UiModifier modifier) {
        return modifier;
    }
}

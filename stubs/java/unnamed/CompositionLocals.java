// Stand-in name for Compose UI's currentValueOf(node, local): the value provided, else the local's default.
package unnamed;

public final class CompositionLocals {
    public static Object read(Object node, ChannelLocals local) {
        // Always the default: a value provided above the node is never read, unlike Compose UI.
        return local.defaultValue;
    }
}

/*
 * Modifier element that creates a SourceNode bound to one NodeSource. On update, it rebinds an
 * existing node to its source and invalidates the node.
 */
package unnamed;

public final class ExNodeElement extends ModifierElement {
    public final NodeSource source;

    public ExNodeElement(NodeSource source) {
        this.source = source;
    }

    @Override
    public final ElementNode create() {
        SourceNode node = new SourceNode();
        node.source = source;
        return node;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            final boolean matched;
            // Elements are equal only when they hold the very same source object; hashCode uses
            // source.hashCode, which identical sources share.
            if (object instanceof ExNodeElement &&
                source == ((ExNodeElement) object).source) {
                matched = true;
            } else
                matched = false;
            return matched;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }

    @Override
    public final void update(ElementNode rawNode) {
        SourceNode node = (SourceNode) rawNode;
        node.source = source;
        // Invalidation follows the reassignment, so the node is refreshed against the new source.
        NodeUpdates.invalidate(node);
    }
}

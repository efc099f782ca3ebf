/*
 * Describes a border by a width and an enabled flag and turns that description into a BorderNode.
 * create builds a fresh node from both fields, and update copies them into an existing node.
 * equals and hashCode cover the same two fields, so elements with equal settings compare equal.
 */
package unnamed;

public final class BorderElement extends ModifierNodeElement {
    public final float width;
    public final boolean enabled;

    public BorderElement(float width, boolean enabled) {
        this.width = width;
        this.enabled = enabled;
    }

    @Override // unnamed.ModifierNodeElement
    public final Modifier.Node create() {
        BorderNode node = new BorderNode();
        node.width = this.width;
        node.enabled = this.enabled;
        return node;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        BorderElement other = null;
        if (obj instanceof BorderElement) {
            other = (BorderElement) obj;
        }
        if (other == null) {
            return false;
        }
        return this.width == other.width && this.enabled == other.enabled;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(Modifier.Node node) {
        // The cast assumes the node was made by create on a BorderElement.
        BorderNode borderNode = (BorderNode) node;
        borderNode.width = this.width;
        borderNode.enabled = this.enabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + Float.hashCode(this.width) * 31;
    }
}

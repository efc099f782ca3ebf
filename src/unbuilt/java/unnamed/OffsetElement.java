/*
 * Modifier element that carries an x and y offset into an OffsetNode: create builds a node with
 * them and update copies them onto an existing one. Equality and hashing are both based on the two
 * values.
 */
package unnamed;

final class OffsetElement extends ModifierElement {
    public final float x;
    public final float y;

    public OffsetElement(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final ModifierNode create() {
        OffsetNode offsetNode = new OffsetNode();
        offsetNode.x = this.x;
        offsetNode.y = this.y;
        return offsetNode;
    }

    @Override
    public final void update(ModifierNode node) {
        OffsetNode offsetNode = (OffsetNode) node;
        offsetNode.x = this.x;
        offsetNode.y = this.y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetElement)) {
            return false;
        }
        OffsetElement offsetElement = (OffsetElement) obj;
        // The values are compared with DpMath.areEqual instead of ==.
        return DpMath.areEqual(this.x, offsetElement.x) && DpMath.areEqual(this.y, offsetElement.y);
    }

    @Override
    public final int hashCode() {
        // The hash is x times 31 plus y.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }
}

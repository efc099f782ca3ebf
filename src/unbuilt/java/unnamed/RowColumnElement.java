/*
 * Element that creates and updates a RowColumnNode from its stored arrangement and alignment,
 * always with vertical orientation. equals compares the arrangement by value but the alignment by
 * reference, so two equal but distinct alignment objects make the elements unequal. hashCode mixes
 * both fields with the fixed axis. update overwrites all three node fields unconditionally, so a
 * reused node always ends up matching this element.
 */
package unnamed;

final class RowColumnElement<T> extends NodeElement {
    public final ArrangementSpec horizontalArrangement;
    public final BinaryFunction verticalAlignment;

    public RowColumnElement(
            ArrangementSpec horizontalArrangement,
            BinaryFunction verticalAlignment
    ) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RowColumnElement)) {
            return false;
        }
        RowColumnElement other = (RowColumnElement) obj;
        ArrangementSpec arrangement = other.horizontalArrangement;
        return RuntimeChecks.areEqual(this.horizontalArrangement, arrangement)
                && this.verticalAlignment == other.verticalAlignment;
    }

    @Override
    public final int hashCode() {
        return LayoutAxis.Vertical.hashCode()
                + ((this.verticalAlignment.hashCode() +
                (this.horizontalArrangement.hashCode() * 31))
                * 31);
    }

    @Override
    public final UiNode create() {
        RowColumnNode node = new RowColumnNode();
        node.horizontalArrangement = this.horizontalArrangement;
        node.verticalAlignment = this.verticalAlignment;
        node.orientation = LayoutAxis.Vertical;
        return node;
    }

    @Override
    public final void update(UiNode uiNode) {
        RowColumnNode node = (RowColumnNode) uiNode;
        node.horizontalArrangement = this.horizontalArrangement;
        node.verticalAlignment = this.verticalAlignment;
        node.orientation = LayoutAxis.Vertical;
    }
}

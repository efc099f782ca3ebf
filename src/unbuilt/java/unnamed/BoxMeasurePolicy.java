/*
 * Measures the children of a box-style layout, where every child gets the same constraints. The
 * box takes the largest child size but never less than the minimum constraints, and placement is
 * handed to a placer object. The propagateMinConstraints flag decides whether children also
 * inherit the minimum size. Equality and hash use the alignment and that flag.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BoxMeasurePolicy)) {
                return false;
            }
            BoxMeasurePolicy other = (BoxMeasurePolicy) obj;
            if (!this.alignment.equals(other.alignment) || this.propagateMinConstraints != other.propagateMinConstraints) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.MeasurePolicy
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        long childConstraints;
        // With no children the box is just its minimum size: for example, a minimum of 100 by 50
        // gives a 100 by 50 layout with nothing to place.
        if (list.isEmpty()) {
            return measureScope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), EmptyPlacer.INSTANCE, new IdLambda(27));
        }
        if (this.propagateMinConstraints) {
            childConstraints = constraints;
        } else {
            // Clear the minimum size bits so children may be smaller than the box
            childConstraints = constraints & ~0x1FFFFFFFCL;
        }
        int index = 0;
        // A single child needs no array. The box is the larger of the minimum constraint and the
        // child size, so a minimum width of 100 with a 60-wide child gives 100, and with a
        // 140-wide child gives 140.
        if (list.size() == 1) {
            Measurable measurable = (Measurable) list.get(0);
            measurable.getParentData();
            Placeable placeable = measurable.measure(childConstraints);
            int width = Math.max(Constraints.minWidth(constraints), placeable.width);
            int height = Math.max(Constraints.minHeight(constraints), placeable.height);
            return measureScope.layout(width, height, EmptyPlacer.INSTANCE, new SingleChildPlacer(placeable, measurable, measureScope, width, height, this));
        }
        Placeable[] placeables = new Placeable[list.size()];
        // The running maximums start at the minimum constraints and are kept in IntRef objects,
        // which are then handed to the placer.
        IntRef width = new IntRef();
        width.value = Constraints.minWidth(constraints);
        IntRef height = new IntRef();
        height.value = Constraints.minHeight(constraints);
        int count = list.size();
        // Every child is measured before any placement, because the box size depends on the widest
        // and tallest child. For example, children of 30 by 80 and 70 by 20 under a zero minimum
        // give a 70 by 80 box.
        for (; index < count; index++) {
            Measurable measurable = (Measurable) list.get(index);
            measurable.getParentData();
            Placeable placeable = measurable.measure(childConstraints);
            placeables[index] = placeable;
            width.value = Math.max(width.value, placeable.width);
            height.value = Math.max(height.value, placeable.height);
        }
        return measureScope.layout(width.value, height.value, EmptyPlacer.INSTANCE, new MultiChildPlacer(placeables, list, measureScope, width, height, this, 0));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}

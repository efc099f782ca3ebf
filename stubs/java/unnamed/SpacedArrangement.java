// Stand-in for Compose foundation-layout's Arrangement.spacedBy.
package unnamed;

public final class SpacedArrangement implements ColumnArrangement {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}

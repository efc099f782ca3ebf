// Stand-in for Compose foundation-layout's BoxScope (align) and the alignments the other stand-ins lack.
package unnamed;

public final class LayoutDefaults {
    public static final LayoutDefaults boxScope = new LayoutDefaults();
    public static final PointAlign topStart = new PointAlign();
    public static final PointAlign bottomStart = new PointAlign();
    public static final HorizontalAlign centerHorizontally = new HorizontalAlign();

    public UiModifier align(UiModifier modifier, PointAlign alignment) {
        // Returns the modifier as is; BoxScope.align adds an alignment to it.
        return modifier;
    }
}

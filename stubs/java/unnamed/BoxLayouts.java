// Stand-in for Compose foundation-layout's maybeCachedBoxMeasurePolicy and the content-less Box.
package unnamed;

public final class BoxLayouts {
    private static final BoxMeasure POLICY = new BoxMeasure();

    public static BoxMeasure measurePolicy(PointAlign alignment, boolean propagateMinConstraints) {
        // Same policy whatever the alignment or flag, unlike Compose.
        return POLICY;
    }

    public static void box(UiModifier modifier, UiComposer composer, int changed) {
        UiLayoutNode node = new UiLayoutNode();
        node.layoutKind = "Box";
        node.modifier = modifier;
        composer.within(node, () -> {
        });
    }
}

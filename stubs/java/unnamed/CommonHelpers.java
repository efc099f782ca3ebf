// Stand-in for Compose foundation-layout's Box and Modifier.offset (no layout is done).
package unnamed;

public final class CommonHelpers {
    public static void box(UiModifier modifier, PointAlign alignment, ComposableLambdaHolder content, UiComposer composer, int changed) {
        UiLayoutNode node = new UiLayoutNode();
        node.layoutKind = "Box";
        node.modifier = modifier;
        composer.within(node, () -> content.invoke(null, composer, 0));
    }

    public static UiModifier offsetModifier(float x, float y) {
        return ModifierRoot.INSTANCE;
    }
}

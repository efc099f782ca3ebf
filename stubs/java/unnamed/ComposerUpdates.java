// Stand-in for Compose's node Updater (set) and foundation's Image.
package unnamed;

public final class ComposerUpdates {
    public static void set(ParamKey setter, UiComposer composer, Object value) {
        setter.invoke(composer.currentNode(), value);
    }

    public static void updateHash(UiComposer composer) {
    }

    /**
     * Ignores alignment, scale and alpha, which Compose's Image draws with.
     */
    public static void image(PainterRef painter, UiModifier modifier, PointAlign alignment, Object scale, float alpha, UiComposer composer,
            int changed, int defaults) {
        UiLayoutNode node = composer.emit(new UiLayoutNode("Image", painter.name));
        node.modifier = modifier;
    }
}

// Stand-in for material3's Icon: an "Icon" node named after its drawable.
package unnamed;

public final class IconViews {
    public static void icon(PainterRef painter, String description, UiModifier modifier, long tint, UiComposer composer, int changed,
            int defaults) {
        // tint is ignored; material3's Icon applies it.
        UiLayoutNode node = composer.emit(new UiLayoutNode("Icon", description));
        node.value = painter.name;
        node.modifier = modifier;
    }
}

// Stand-in for material3's Text: a node carrying the text.
package unnamed;

public final class TextHelpers {
    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, UiComposer composer, int changed,
            int changed1, int defaults) {
        composer.emit(new UiLayoutNode("Text", text));
    }
}

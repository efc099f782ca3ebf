// Stand-in for Compose foundation-layout's Modifier.aspectRatio (no layout is done) and the text a Text is given as it is.
package unnamed;

public final class UiExtensions {
    public static UiModifier aspectRatio(UiModifier modifier, float ratio) {
        return modifier;
    }

    public static String displayText(String text) {
        return text;
    }
}

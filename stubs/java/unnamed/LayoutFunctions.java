// Stand-in for Compose foundation's LazyColumn (handing on to the lazy-list stand-in) and WindowInsets.Companion (the system bars).
package unnamed;

public final class LayoutFunctions {
    public static final class WindowInsetsHolder {
        public final Object systemBars = new Object();
    }

    private static final WindowInsetsHolder INSETS = new WindowInsetsHolder();

    public static WindowInsetsHolder insets(UiComposer composer) {
        return INSETS;
    }

    public static void lazyColumn(UiModifier modifier, ScrollPosition state, PaddingSpec contentPadding, Object reverseLayout,
            Object verticalArrangement, Object horizontalAlignment, boolean userScrollEnabled, Object flingBehavior, UnaryCallback content,
            UiComposer composer, int changed, int defaults) {
        // State, padding, arrangement and fling behavior are dropped here.
        LazyLists.lazyList(modifier, content, composer);
    }
}

// Stand-in name for Compose animation's animateTo (a plain stand-in jumps to the target) and AnimatedVisibility (shown at once or
// not at all), and for foundation-layout's WindowInsets.asPaddingValues (no layout is done).
package unnamed;

public final class Animations {
    /**
     * Never calls the callback, which Compose calls every frame.
     */
    public static Object animate(AnimatedValue animated, float target, Object spec, ValueCallback callback, Object continuation) {
        if (animated != null) {
            animated.value = target;
        }
        return kotlin.Unit.INSTANCE;
    }

    /** AnimatedVisibility: the content is composed while visible. */
    public static void fadeVisibility(boolean visible, UiModifier modifier, Object enter, Object exit, String label,
            ComposableLambdaHolder content, UiComposer composer, int changed) {
        if (visible) {
            content.invoke(null, composer, 0);
        }
    }

    public static PaddingSpec asPadding(Object insets, UiComposer composer) {
        return new PaddingSpec();
    }
}

// Stand-in name for Compose animation's animateTo: a plain stand-in jumps to the target.
package unnamed;

public final class Animations {
    public static Object animate(AnimatedValue animated, float target, Object spec, ValueCallback callback, Object continuation) {
        if (animated != null) {
            animated.value = target;
        }
        return kotlin.Unit.INSTANCE;
    }
}

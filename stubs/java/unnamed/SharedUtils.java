// Stand-in name for AndroidX core's bundleOf, Compose UI's coordinator lookup and vector pop, and Compose UI util's lerp, merged under
// one renamed name.
package unnamed;

public final class SharedUtils {
    public static android.os.Bundle bundleOf(NamedValue... pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (NamedValue pair : pairs) {
            // Values become strings here; AndroidX's bundleOf keeps their types.
            bundle.putString(pair.name, String.valueOf(pair.value));
        }
        return bundle;
    }

    public static Object requireCoordinator(Object node, int kind) {
        return node;
    }

    public static ModifierElementNode popLast(GrowableArray stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        stack.size--;
        return (ModifierElementNode) stack.content[stack.size];
    }

    public static float lerp(float start, float stop, float fraction) {
        return (1 - fraction) * start + fraction * stop;
    }
}

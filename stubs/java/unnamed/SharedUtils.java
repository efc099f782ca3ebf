// Stand-in name for AndroidX core's bundleOf and Compose UI's coordinator lookup and vector pop, merged under one renamed name.
package unnamed;

public final class SharedUtils {
    public static android.os.Bundle bundleOf(NamedValue... pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (NamedValue pair : pairs) {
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
}

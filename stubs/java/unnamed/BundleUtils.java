// Stand-in name for AndroidX core's bundleOf(pairs).
package unnamed;

public final class BundleUtils {
    public static android.os.Bundle bundleOf(PathEntry[] pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (PathEntry pair : pairs) {
            // Every value becomes a string; bundleOf keeps each type.
            bundle.putString((String) pair.first, String.valueOf(pair.second));
        }
        return bundle;
    }
}

// Stand-in name for kotlinx.coroutines' ensureActive and AndroidX savedstate's bundle read, handing on where they exist.
package unnamed;

public final class RuntimeHelpers {
    public static void ensureActive(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    public static android.os.Bundle requireBundle(String key, android.os.Bundle bundle) {
        android.os.Bundle value = bundle.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
        }
        return value;
    }
}

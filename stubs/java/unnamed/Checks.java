// Stand-in name for Kotlin stdlib checks (Intrinsics.areEqual, error) and kotlinx-datetime's error-message truncation.
package unnamed;

public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static String truncate(int limit, String text) {
        return text.length() <= limit ? text : text.substring(0, limit) + "...";
    }
}

// Stand-in name for kotlinx-datetime's error-message truncation, for Media3's Assertions.checkState, and for Kotlin's error() (illegalState).
package unnamed;

public final class Checks {
    public static String truncate(int limit, String text) {
        return text.length() <= limit ? text : text.substring(0, limit) + "...";
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}

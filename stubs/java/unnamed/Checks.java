// Stand-in name for kotlinx-datetime's error-message truncation, and for Media3's Assertions.checkState.
package unnamed;

public final class Checks {
    public static String truncate(int limit, String text) {
        return text.length() <= limit ? text : text.substring(0, limit) + "...";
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

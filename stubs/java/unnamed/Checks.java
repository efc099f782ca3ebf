// Stand-in name for kotlinx-datetime's error-message truncation.
package unnamed;

public final class Checks {
    public static String truncate(int limit, String text) {
        return text.length() <= limit ? text : text.substring(0, limit) + "...";
    }
}

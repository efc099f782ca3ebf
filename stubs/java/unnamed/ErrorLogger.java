// Stand-in name for the Kotlin stdlib's error(message) as library code calls it.
package unnamed;

public final class ErrorLogger {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}

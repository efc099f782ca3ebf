// Stand-in name for the Kotlin stdlib's error(message) as compiled coroutines call it.
package unnamed;

public final class Logger {
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}

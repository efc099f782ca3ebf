// Stand-in name for the Kotlin stdlib's error(message) as compiled coroutines call it.
package unnamed;

public final class Errors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}

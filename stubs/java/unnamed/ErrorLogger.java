// Stand-in name for the Kotlin stdlib's error(message) as library code calls it; an instance (mode 0) is the
// alignment that Compose's Arrangement.spacedBy is given.
package unnamed;

public final class ErrorLogger {
    public final int mode;

    public ErrorLogger(int mode) {
        this.mode = mode;
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}

// Stand-in name for the Kotlin stdlib's closeFinally (use { }), handing on to it.
package unnamed;

public final class Closeables {
    public static void closeWith(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}

// Stand-in name for the Kotlin stdlib's error(...) as DataStore calls it.
package unnamed;

public final class Diagnostics {
    public static void fail(String first, Object value, String last) {
        throw new IllegalStateException(first + value + last);
    }
}

// Stand-in name for the Kotlin stdlib's String.format applied to a name (its text as it is).
package unnamed;

public final class StringHelpers {
    public static String format(String text) {
        return String.valueOf(text);
    }
}

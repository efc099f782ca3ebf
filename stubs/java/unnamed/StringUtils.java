// Stand-in name for the Kotlin stdlib's kotlin.text functions the program calls, handing on to StringsKt.
package unnamed;

public final class StringUtils {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** indexOf$default with mask 6: from index 0, case-sensitive. */
    public static int indexOf(int mask, String text, String part) {
        return kotlin.text.StringsKt.indexOf(text, part, 0, false);
    }
}

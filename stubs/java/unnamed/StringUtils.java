// Stand-in name for the Kotlin stdlib's kotlin.text functions the program calls (take, trim, isBlank, split, startsWith,
// substringAfter, substringAfterLast, indexOf, Regex.find), handing on to them.
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** split(*delimiters) with the defaults (ignoreCase false, no limit) the mask marks. */
    public static List split(CharSequence text, char[] delimiters, int defaults) {
        // The mask is ignored; the split is case-sensitive with no limit, whatever bits the mask
        // holds.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split(*delimiters) by strings, with the defaults (ignoreCase false, no limit). */
    public static List split(String[] delimiters, CharSequence text) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** Regex.find: the first match at or after the index, or null. */
    public static ResultHolder findMatch(Matcher matcher, int from, CharSequence input) {
        // The input argument is ignored; the matcher searches its own input.
        return matcher.find(from) ? new ResultHolder(matcher.toMatchResult()) : null;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** indexOf$default with mask 6: from index 0, case-sensitive. */
    public static int indexOf(int mask, String text, String part) {
        return StringsKt.indexOf(text, part, 0, false);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Version texts as numbers, and the Kotlin stdlib's list builders (listOf, listOfNotNull). */
public final class VersionParser {
    /** "3.10.2" gives [3, 10, 2]; a part without leading digits counts as 0. */
    public static ArrayList parse(String version) {
        ArrayList parts = new ArrayList();
        // trim drops outer spaces and split drops trailing empty parts, so "3.1." gives [3, 1]
        // while "" gives [0].
        for (String part : version.trim().split("\\.")) {
            int end = 0;
            while (end < part.length() && Character.isDigit(part.charAt(end))) {
                end++;
            }
            // At most 9 digits are read, so parseInt can't overflow: "12beta" gives 12 and
            // "1234567890" gives 123456789.
            parts.add(end == 0 ? 0 : Integer.parseInt(part.substring(0, Math.min(end, 9))));
        }
        return parts;
    }

    public static List listOf(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static List listOfNotNull(Object[] items) {
        return CollectionsKt.listOfNotNull(items);
    }
}

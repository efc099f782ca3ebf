// Stand-in name for the Kotlin stdlib's array helpers, handing on to them.
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayUtils {
    /** ByteArray.joinToString(separator, transform = ...); the mask marks the other arguments as defaults. */
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int defaultsMask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }

    public static java.util.Set toSet(Object[] items) {
        return ArraysKt.toSet(items);
    }
}

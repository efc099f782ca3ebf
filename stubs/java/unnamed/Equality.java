// Stand-in name for the Kotlin stdlib's Intrinsics.areEqual, handing on to it.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

// Stand-in name for the Kotlin stdlib's collectionSizeOrDefault, handing on to it.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    public static int sizeOrDefault(Iterable<?> iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}

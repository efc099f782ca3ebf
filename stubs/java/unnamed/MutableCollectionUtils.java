// Stand-in name for the Kotlin stdlib's MutableCollection.addAll(Iterable), handing on to it.
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class MutableCollectionUtils {
    public static boolean addAll(Iterable elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}

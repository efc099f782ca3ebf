// Stand-in name for the Kotlin stdlib's listOfNotNull(vararg) and setOf(element), handing on to them.
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class CollectionBuilders {
    public static ArrayList listOfNotNull(Object[] elements) {
        return (ArrayList) ArraysKt.filterNotNull(elements);
    }

    public static Set setOf(Object element) {
        return SetsKt.setOf(element);
    }
}

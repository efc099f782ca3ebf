// Stand-in name for the Kotlin stdlib's element-plus-list, handing on to CollectionsKt.
package unnamed;

public final class ListOps {
    public static java.util.List<Object> plus(Object element, java.util.List<Object> list) {
        return kotlin.collections.CollectionsKt.plus(java.util.Collections.singletonList(element), list);
    }
}

// Stand-in name for the Kotlin stdlib's plus on two lists, handing on to CollectionsKt.
package unnamed;

public final class ListUtils {
    public static java.util.List concat(java.util.Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}

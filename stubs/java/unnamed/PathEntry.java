// Stand-in for a (file system, root path) pair: Kotlin's Pair as Okio's resource scanner and the saved-state bundle use it.
package unnamed;

public final class PathEntry {
    public final Object first;
    public final Object second;

    public PathEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

// Stand-in name for Okio's Path.Companion.toPath as the resource scanner calls it.
package unnamed;

public final class ContextKey {
    public static PathKey fromPath(String path) {
        return new PathKey(path);
    }
}

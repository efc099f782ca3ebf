// Stand-in for Okio's Path.
package unnamed;

public final class PathKey {
    public final String path;

    public PathKey(String path) {
        this.path = path;
    }
}

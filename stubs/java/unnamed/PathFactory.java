// Stand-in for Okio's FileSystem as the resource scanner hands it on.
package unnamed;

public class PathFactory {
}

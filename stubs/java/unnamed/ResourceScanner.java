// Stand-in for Okio's ResourceFileSystem: the class loader it scans and its path factory.
package unnamed;

public final class ResourceScanner {
    public static final PathKey ROOT = new PathKey("/");
    public final ClassLoader classLoader;
    public final PathFactory pathFactory;

    public ResourceScanner(ClassLoader classLoader, PathFactory pathFactory) {
        this.classLoader = classLoader;
        this.pathFactory = pathFactory;
    }
}

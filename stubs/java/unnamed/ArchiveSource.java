// Stand-in for Okio's ZipFileSystem over a jar found by the resource scanner.
package unnamed;

public final class ArchiveSource {
    public final PathKey path;
    public final PathFactory factory;
    public final kotlin.jvm.functions.Function1 predicate;

    public ArchiveSource(PathKey path, PathFactory factory, kotlin.jvm.functions.Function1 predicate) {
        this.path = path;
        this.factory = factory;
        this.predicate = predicate;
    }
}

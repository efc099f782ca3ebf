// Stand-in for Compose UI's lerp and Okio's zip-archive opener, merged under one renamed name.
package unnamed;

public final class MiscUtils {
    public static float interpolate(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    public static ArchiveSource openArchive(PathKey path, PathFactory factory, kotlin.jvm.functions.Function1 predicate) {
        return new ArchiveSource(path, factory, predicate);
    }
}

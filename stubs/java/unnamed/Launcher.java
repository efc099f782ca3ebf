// Stand-in name for kotlinx.coroutines' launch$default; the plain stand-in starts nothing and returns no job.
package unnamed;

public final class Launcher {
    public static StandaloneJob launch(kotlinx.coroutines.CoroutineScope scope, Object context, FlingTask block, int mask) {
        return null;
    }
}

// Stand-in for Coil's crossfade transition factory: images fade in over this many milliseconds.
package unnamed;

public final class CrossfadeFactory {
    public final int durationMillis;

    public CrossfadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}

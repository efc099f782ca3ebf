// Stand-in for Coil's crossfade transition factory: images fade in over this many milliseconds.
package unnamed;

public final class CacheSizeValue {
    public final int durationMillis;

    public CacheSizeValue(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}

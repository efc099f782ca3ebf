// Stand-in for Media3's TimestampAdjuster: 90 kHz clock values to microseconds.
package unnamed;

public class TimeAdjuster {
    public long adjustTsTimestamp(long pts90Khz) {
        // This stub only scales (90000 gives 1000000), whereas Media3 also unwraps the 33-bit
        // clock and adds its offset.
        return pts90Khz * 1000000L / 90000L;
    }
}

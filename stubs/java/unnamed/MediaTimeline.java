// Stand-in for Media3's Timeline: its periods by uid (the index of one, -1 when absent), and the period a window position falls in.
package unnamed;

public class MediaTimeline {
    public final java.util.List<Object> periodUids = new java.util.ArrayList<>();

    public int indexOfPeriod(Object uid) {
        return periodUids.indexOf(uid);
    }

    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    public int periodCount() {
        return periodUids.size();
    }

    /** The uid of the window's period with the position (one period per window here). */
    public android.util.Pair<Object, Long> getPeriodPosition(WindowInfo window, PeriodInfo period, int windowIndex, long positionUs) {
        // The window index is used as the period index and the window and period arguments are
        // ignored, unlike Media3.
        return android.util.Pair.create(periodUids.get(windowIndex), positionUs);
    }
}

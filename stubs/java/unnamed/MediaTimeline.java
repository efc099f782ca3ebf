// Stand-in for Media3's Timeline: the index of a period by uid (-1 when absent).
package unnamed;

public class MediaTimeline {
    public final java.util.List<Object> periodUids = new java.util.ArrayList<>();

    public int indexOfPeriod(Object uid) {
        return periodUids.indexOf(uid);
    }
}

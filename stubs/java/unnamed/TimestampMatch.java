// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult.
package unnamed;

public final class TimestampMatch {
    public static final TimestampMatch NO_RESULT = new TimestampMatch(-3, -9223372036854775807L, -1L);
    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public TimestampMatch(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}

// Stand-in for Media3's BinarySearchSeeker.TimestampSeeker.
package unnamed;

public interface Searchable {
    TimestampMatch searchForTimestamp(MediaInput input, long targetTimestamp) throws java.io.IOException;

    void onSeekFinished();
}

// Stand-in for Media3's ExtractorInput as the PS timestamp seeker reads it.
package unnamed;

public interface MediaInput {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length) throws java.io.IOException;
}

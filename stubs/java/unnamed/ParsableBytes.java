// Stand-in for Media3's ParsableByteArray: a byte array with a read position and a limit.
package unnamed;

/**
 * skipBytes and setPosition move the position without bounds checks, whereas Media3 rejects
 * positions outside zero to limit.
 */
public final class ParsableBytes {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(int newLimit) {
        if (data.length < newLimit) {
            data = new byte[newLimit];
        }
        position = 0;
        limit = newLimit;
    }

    public void replaceData(byte[] newData, int newLimit) {
        data = newData;
        position = 0;
        limit = newLimit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void setPosition(int newPosition) {
        position = newPosition;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }
}

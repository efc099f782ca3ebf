// Stand-in name for Media3's PsDurationReader.readScrValueFromPack: the 33-bit system clock reference of a pack header.
package unnamed;

public final class ScrParser {
    public static long readScrValue(ParsableBytes buffer) {
        int start = buffer.position;
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] b = new byte[9];
        System.arraycopy(buffer.data, start, b, 0, 9);
        buffer.setPosition(start);
        return ((b[0] & 0x38L) >> 3) << 30 | (b[0] & 0x03L) << 28 | (b[1] & 0xFFL) << 20 | ((b[2] & 0xF8L) >> 3) << 15
                | (b[2] & 0x03L) << 13 | (b[3] & 0xFFL) << 5 | (b[4] & 0xF8L) >> 3;
    }
}

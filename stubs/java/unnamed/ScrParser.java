// Stand-in name for Media3's PsDurationReader.readScrValueFromPack: the 33-bit system clock reference of a pack header.
package unnamed;

public final class ScrParser {
    public static long readScrValue(ParsableBytes buffer) {
        int start = buffer.position;
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scrBytes = new byte[9];
        System.arraycopy(buffer.data, start, scrBytes, 0, 9);
        buffer.setPosition(start);
        // Marker bits go unchecked, where Media3 returns the unset value for a pack whose markers
        // are wrong.
        return ((scrBytes[0] & 0x38L) >> 3) << 30 | (scrBytes[0] & 0x03L) << 28 | (scrBytes[1] & 0xFFL) << 20
                | ((scrBytes[2] & 0xF8L) >> 3) << 15 | (scrBytes[2] & 0x03L) << 13 | (scrBytes[3] & 0xFFL) << 5 | (scrBytes[4] & 0xF8L) >> 3;
    }
}

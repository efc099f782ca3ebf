// Stand-in for Compose UI's Offset, boxed: x and y as float bits, x in the high 32 bits.
package unnamed;

public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static PackedOffset of(float x, float y) {
        return new PackedOffset(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL));
    }
}

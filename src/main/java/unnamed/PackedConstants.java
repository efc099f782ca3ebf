/*
 * Holds two constants; Math.min(0, 1023) is 0, so PACKED_MASK is just the low 50 bits.
 */
package unnamed;

public abstract
class PackedConstants {

    public static final int NONE = 0;

    public static final long PACKED_MASK = ((long) Math.min(0, 1023)) << 50 | 0x3FFFFFFFFFFFFL ;
}

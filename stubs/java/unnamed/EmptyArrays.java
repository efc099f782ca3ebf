// Stand-in name for Media3's Util.EMPTY_BYTE_ARRAY.
package unnamed;

public final class EmptyArrays {
    public static final byte[] EMPTY_BYTES = new byte[0];
}

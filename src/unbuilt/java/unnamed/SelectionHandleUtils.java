/*
 * Holds the property key for selection-handle info and a helper that shifts a packed float offset.
 */
package unnamed;

public abstract class SelectionHandleUtils {
   public static final PropertyKey handleInfo = new PropertyKey("SelectionHandleInfo");

   // Moves a packed (x, y) offset up by one unit.
   public static final long decrementOffset(long offset) {
      float x = Float.intBitsToFloat((int)(offset >> 32));
      float y = Float.intBitsToFloat((int)(offset & 4294967295L)) - 1.0F;
      long xBits = (long)Float.floatToRawIntBits(x);
      long yBits = (long)Float.floatToRawIntBits(y);
      // x occupies the high 32 bits; y's bits are masked so that a negative y, whose sign-extended
      // long has all high bits set, cannot overwrite x.
      return xBits << 32 | yBits & 4294967295L;
   }
}

/*
 * Holds two zero constants: an int zero and four zero coordinates packed into one long.
 */
package unnamed;

public abstract class EmptyConstants {
   public static final int zeroInt;
   public static final long packedZero;

   static {
      zeroInt = 0;
      packedZero = GeometryHelpers.packFourCoords(0, 0, 0, 0);
   }
}

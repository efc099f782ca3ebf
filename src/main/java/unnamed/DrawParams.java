/*
 * Holds the density, layout direction, canvas and packed size for one draw, with value equality.
 * Two instances are equal when all four fields match, and the size is compared through
 * SizeUtils.sizeEquals.
 */
package unnamed;

public final class DrawParams {
   public DensityScope density;
   public LayoutDirectionKind layoutDirection;
   public Canvas2 canvas;
   public long size;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DrawParams) {
            DrawParams params = (DrawParams) other;
            if (Strings.objectsEqual(this.density, params.density)
               && this.layoutDirection == params.layoutDirection
               && Strings.objectsEqual(this.canvas, params.canvas)
               && SizeUtils.sizeEquals(this.size, params.size)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Chains the four field hashes with the usual multiply-by-31 step. Density, layoutDirection
      // and canvas are dereferenced here, so all three must be set before the object is hashed.
      return ((this.density.hashCode() * 31 + this.layoutDirection.hashCode()) * 31 + this.canvas.hashCode()) * 31 + Long.hashCode(this.size);
   }

   @Override
   public final String toString() {
      DensityScope density = this.density;
      LayoutDirectionKind layoutDirection = this.layoutDirection;
      Canvas2 canvas = this.canvas;
      String size = SizeUtils.sizeToString(this.size);
      return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + size + ")";
   }
}

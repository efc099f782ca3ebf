package unnamed;

public final class OffsetConverter {
   public final int kind;
   public final BinaryFunction density;

   public OffsetConverter(int kind, BinaryFunction density) {
      this.kind = kind;
      this.density = density;
   }

   /**
    * Converts an offset on one axis from source space into target space.
    */
   public final float convert(float offset, Coordinates source, Coordinates target) {
      switch (this.kind) {
         case 0: {
            // Probe at the horizontal centre of the source and return the converted y.
            long centerX = Float.floatToRawIntBits((int)(source.getSize() >> 32) / 2.0F);
            // Packed positions hold x in the high 32 bits and y in the low. Example: for a 200x80
            // source with kind 0, the probe is (100, offset).
            return Float.intBitsToFloat((int)(target.localPositionOf(source, Float.floatToRawIntBits(offset) & 4294967295L | centerX << 32)
                  & 4294967295L));
         }
         default: {
            // Probe at the vertical centre of the source and return the converted x.
            float centerY = (int)(source.getSize() & 4294967295L) / 2.0F;
            long x = Float.floatToRawIntBits(offset);
            return Float.intBitsToFloat((int)(target.localPositionOf(source, Float.floatToRawIntBits(centerY) & 4294967295L | x << 32)
                  >> 32));
         }
      }
   }
}

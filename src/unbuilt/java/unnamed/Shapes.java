/*
 * Value object holding eight shape specs, each taken from the matching DefaultShapeValues constant
 * when the object is built. equals compares the eight fields one by one with Equality.areEqual and
 * stops at the first difference, hashCode folds the same eight fields, and toString prints them.
 */
package unnamed;

public final class Shapes {
   public final ShapeSpec extraSmall;
   public final ShapeSpec small;
   public final ShapeSpec medium;
   public final ShapeSpec large;
   public final ShapeSpec extraLarge;
   public final ShapeSpec largeIncreased;
   public final ShapeSpec extralargeIncreased;
   public final ShapeSpec extraExtraLarge;

   public Shapes() {
      this.extraSmall = DefaultShapeValues.EXTRA_SMALL;
      this.small = DefaultShapeValues.SMALL;
      this.medium = DefaultShapeValues.MEDIUM;
      this.large = DefaultShapeValues.LARGE;
      this.extraLarge = DefaultShapeValues.EXTRA_LARGE;
      this.largeIncreased = DefaultShapeValues.LARGE_INCREASED;
      this.extralargeIncreased = DefaultShapeValues.EXTRA_LARGE_INCREASED;
      this.extraExtraLarge = DefaultShapeValues.EXTRA_EXTRA_LARGE;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Shapes)) {
         return false;
      } else {
         Shapes shapes = (Shapes)other;
         if (!Equality.areEqual(this.extraSmall, shapes.extraSmall)) {
            return false;
         } else if (!Equality.areEqual(this.small, shapes.small)) {
            return false;
         } else if (!Equality.areEqual(this.medium, shapes.medium)) {
            return false;
         } else if (!Equality.areEqual(this.large, shapes.large)) {
            return false;
         } else if (!Equality.areEqual(this.extraLarge, shapes.extraLarge)) {
            return false;
         } else if (!Equality.areEqual(this.largeIncreased, shapes.largeIncreased)) {
            return false;
         } else if (!Equality.areEqual(this.extralargeIncreased, shapes.extralargeIncreased)) {
            return false;
         } else {
            return Equality.areEqual(this.extraExtraLarge, shapes.extraExtraLarge);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A base-31 polynomial over the eight field hashes in declaration order, left to wrap on int
      // overflow; every field must be non-null, or hashCode throws NullPointerException.
      return ((((((this.extraSmall.hashCode() * 31 + this.small.hashCode()) * 31 + this.medium.hashCode()) * 31 + this.large.hashCode()) * 31 + this.extraLarge.hashCode()) * 31 + this.largeIncreased.hashCode()) * 31 + this.extralargeIncreased.hashCode()) * 31 + this.extraExtraLarge.hashCode();
   }

   @Override
   public final String toString() {
      // Here largeIncreased is printed before extraLarge, which differs from the declaration
      // order.
      return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge
         + ", extralargeIncreased="
         + this.extralargeIncreased
         + ", extraExtraLarge="
         + this.extraExtraLarge
         + ")";
   }
}

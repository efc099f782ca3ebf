/*
 * Immutable pair of long bounds plus an inclusive flag; the constructor stores them without
 * checking their order.
 */
package unnamed;

public final class TimeRange {
   public final long start;
   public final long end;
   public final boolean inclusive;

   public TimeRange(long start, long end, boolean inclusive) {
      this.start = start;
      this.end = end;
      this.inclusive = inclusive;
   }
}

/*
 * Linked segment that holds SEGMENT_SIZE atomic slots for the semaphore. Clearing a slot writes
 * the CANCELLED marker into it and then runs onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends LinkedSegment {
   public final AtomicReferenceArray slots;

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
      this.slots = new AtomicReferenceArray<>(SemaphoreDefaults.SEGMENT_SIZE);
   }

   @Override
   public final int getMaxSlots() {
      return SemaphoreDefaults.SEGMENT_SIZE;
   }

   @Override
   public final void clearSlot(int index, TaskContext context) {
      Marker marker = SemaphoreDefaults.CANCELLED;
      // The marker is written before onSlotCleaned runs, so the slot already reads as cancelled
      // during that callback.
      this.slots.set(index, marker);
      this.onSlotCleaned();
   }

   @Override
   public final String toString() {
      // Includes the segment id and identity hash, which tells segments apart in logs.
      return "SemaphoreSegment[id=" + super.id + ", hashCode=" + this.hashCode() + "]";
   }
}

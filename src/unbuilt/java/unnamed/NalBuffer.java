/*
 * Collects the bytes of one unit behind a three-byte prefix, with active controlling when bytes
 * are taken. onSequence starts collection when its argument equals total. append copies data in
 * while active. discard trims the tail and marks the unit complete. advance can also switch
 * collection on and shifts total.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
   public Object buffer;
   public int position;
   public int total;
   public boolean active;
   public boolean complete;

   public NalBuffer(int expectedPrefixLength) {
      this.total = expectedPrefixLength;
      byte[] data = new byte[131];
      this.buffer = data;
      // Start code prefix 0x00 0x00 0x01.
      data[2] = 1;
   }

   public NalBuffer(BufferSource source) {
      this.buffer = source;
   }

   public final void onSequence(int uid) {
      boolean wasActive = this.active;
      boolean matches = true;
      // Calling this while already active fails the state check.
      StateChecks.checkState(!wasActive);
      if (uid != this.total) {
         matches = false;
      }

      this.active = matches;
      if (matches) {
         // Writing resumes at index 3, just after the prefix held in bytes 0 to 2.
         this.position = 3;
         this.complete = false;
      }
   }

   public final void reset() {
      this.active = false;
      this.complete = false;
   }

   public final void append(byte[] data, int offset, int limit) {
      if (!this.active) {
         return;
      }
      int nalUnitLength = limit - offset;
      byte[] bytes = (byte[]) this.buffer;
      int required = this.position + nalUnitLength;
      if (bytes.length < required) {
         // Growth doubles the needed size. For example, position 100 plus 50 bytes needs 150, so
         // the initial 131-byte array grows to 300.
         bytes = Arrays.copyOf(bytes, required * 2);
         this.buffer = bytes;
      }

      System.arraycopy(data, offset, bytes, this.position, nalUnitLength);
      this.position += nalUnitLength;
   }

   public final boolean discard(int discardPadding) {
      if (this.active) {
         // The last discardPadding appended bytes are dropped. When not active, nothing changes
         // and false is returned.
         this.position -= discardPadding;
         this.active = false;
         this.complete = true;
         return true;
      } else {
         return false;
      }
   }

   public final void advance(int firstByte) {
      // Any positive value switches collection on, and total is shifted by the value even when it
      // is zero or negative.
      this.active |= firstByte > 0;
      this.total += firstByte;
   }
}

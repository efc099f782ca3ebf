/*
 * Splits a character sequence into lines, treating \n, \r and \r\n as breaks, and returns each
 * line without its break. hasNext scans from start to the next break and caches the line end and
 * the break length. next consumes that cached result and moves start past the break. state is 0
 * when not yet scanned, 1 when a line is ready and 2 when iteration is done.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, ReadOnlyMarker {
   public int state;
   public int start;
   public int end;
   public int lineBreakLength;
   public final CharSequence text;

   public LineIterator(CharSequence text) {
      this.text = text;
   }

   @Override
   public final boolean hasNext() {
      int state = this.state;
      if (state != 0) {
         return state == 1;
      }
      // A negative break length marks that the last line was already returned.
      if (this.lineBreakLength < 0) {
         this.state = 2;
         return false;
      }

      CharSequence text = this.text;
      int lineEnd = text.length();
      int index = this.start;
      int length = text.length();
      // A length of 2 is kept only for \r\n; a lone \n or \r sets 1, and reaching the end sets -1
      // so the following hasNext reports done.
      int breakLength = 2;
      while (true) {
         // Text ending in a break still yields a final empty line: "a\n" gives "a", then "". Empty
         // text gives one empty line.
         if (index >= length) {
            breakLength = -1;
            break;
         }
         char ch = text.charAt(index);
         if (ch != '\n' && ch != '\r') {
            index++;
            continue;
         }
         int next;
         // In "a\r\nb", the \r at index 1 is followed by \n, so the break length stays 2 and the
         // next start becomes 3.
         if (ch != '\r' || (next = index + 1) >= text.length() || text.charAt(next) != '\n') {
            breakLength = 1;
         }
         lineEnd = index;
         break;
      }

      this.state = 1;
      this.lineBreakLength = breakLength;
      this.end = lineEnd;
      return true;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         this.state = 0;
         int end = this.end;
         int start = this.start;
         // After the last line, start becomes end - 1; that value is never read, because the
         // negative break length ends iteration first.
         this.start = this.lineBreakLength + end;
         return this.text.subSequence(start, end).toString();
      }
      ThrowHelper.throwNoSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}

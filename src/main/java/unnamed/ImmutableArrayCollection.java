/*
 * Read-only base for array-backed collections: every mutator is final and throws
 * UnsupportedOperationException, while subclasses supply contains, copyTo, isFrozen, an iterator
 * and a sequence view. iterator hands off to createIterator, and both toArray forms end in the
 * typed one. That method either copies the getStart to getEnd range of an exposed backing array or
 * has the subclass fill a target array through copyTo.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableArrayCollection extends AbstractCollection implements Serializable {
   public static final Object[] EMPTY_ARRAY = new Object[0];

   @Override
   public abstract boolean contains(Object element);

   @Override
   public final boolean add(Object o) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   public abstract int copyTo(int offset, Object[] destination);

   /**
    * Returns null here, so toArray falls back to copyTo; a subclass that returns an array must
    * also override getStart and getEnd, which otherwise throw.
    */
   public Object[] getBackingArray() {
      return null;
   }

   public int getEnd() {
      throw new UnsupportedOperationException();
   }

   @Override
   public Iterator iterator() {
      return this.createIterator();
   }

   public int getStart() {
      throw new UnsupportedOperationException();
   }

   public abstract boolean isFrozen();

   @Override
   public final boolean remove(Object o) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Spliterator spliterator() {
      return Spliterators.spliterator(this, 1296);
   }

   @Override
   public final Object[] toArray(Object[] wish) {
      // Throws NullPointerException on a null argument before any other work is done.
      wish.getClass();
      int size = this.size();
      Object[] target;
      // When the argument is too small, a new array of its runtime type is built: size 3 with an
      // empty String[] yields a new String[3].
      if (wish.length < size) {
         Object[] backing = this.getBackingArray();
         if (backing != null) {
            return Arrays.copyOfRange(backing, this.getStart(), this.getEnd(), wish.getClass());
         }

         // Shrinking to length 0 first means copyOf carries none of the argument's old elements
         // into the new array.
         if (wish.length != 0) {
            wish = Arrays.copyOf(wish, 0);
         }

         target = Arrays.copyOf(wish, size);
      } else {
         target = wish;
         if (wish.length > size) {
            // When the given array is larger, the slot just after the last element is set to null,
            // as the Collection.toArray contract requires.
            wish[size] = null;
            target = wish;
         }
      }

      this.copyTo(0, target);
      return target;
   }

   @Override
   public final Object[] toArray() {
      // For an empty collection this returns the shared EMPTY_ARRAY itself; otherwise it returns a
      // new exact-size array.
      return this.toArray(EMPTY_ARRAY);
   }

   public abstract ReadOnlyIterator createIterator();

   public abstract RuleList createSequence();
}

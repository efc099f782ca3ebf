// Stand-in name for the Kotlin stdlib's list iterator (AbstractList.IteratorImpl) from an index, handing on to the list's own.
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class EnumEntriesIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public EnumEntriesIterator(int index, List<?> list) {
        iterator = list.listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}

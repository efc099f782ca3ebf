// Stand-in for the Kotlin stdlib's EmptySet object: the shared empty, read-only set.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptySets extends AbstractSet {
    public static final EmptySets INSTANCE = new EmptySets();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}

/*
 * Presents the keys of a multimap's sorted backing map as a SortedSet. Ordering queries go
 * straight to the map, and range views wrap the matching sub-map in a new view tied to the same
 * parent multimap.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MultimapKeySet implements SortedSet {
    public final MapBasedMultimap parent;

    public SortedKeySetView(MapBasedMultimap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        this.parent = multimap;
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // Follows SortedMap rules, so first and last throw NoSuchElementException when the map is
        // empty.
        return getSortedMap().firstKey();
    }

    @Override // java.util.SortedSet
    public SortedSet headSet(Object obj) {
        // headMap returns a view backed by the original map, so the new set reflects later changes
        // to it.
        return new SortedKeySetView(this.parent, getSortedMap().headMap(obj));
    }

    public SortedMap getSortedMap() {
        return (SortedMap) this.backingMap;
    }

    @Override // java.util.SortedSet
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override // java.util.SortedSet
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySetView(this.parent, getSortedMap().subMap(fromElement, toElement));
    }

    @Override // java.util.SortedSet
    public SortedSet tailSet(Object obj) {
        return new SortedKeySetView(this.parent, getSortedMap().tailMap(obj));
    }
}

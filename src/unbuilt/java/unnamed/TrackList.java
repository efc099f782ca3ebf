/*
 * Holds a copy of a list sorted with defaultTransform, a comparator built once at class load from
 * SelectorFunction(6) and OrderingHolder.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class TrackList {
    public static final TrackComparator defaultTransform;
    public final Collections2 items;

    static {
        OrderingHolder ordering = OrderingHolder.INSTANCE;
        defaultTransform = new TrackComparator(new SelectorFunction(6), ordering);
        EmptyListHolder emptyHolder = RuleList.emptyHolder;
        // Runs after defaultTransform is assigned, which the constructor's sortedCopy needs.
        new TrackList(Collections2.EMPTY);
        Instants.fieldKey(0);
        Instants.fieldKey(1);
    }

    public TrackList(List list) {
        this.items = RuleList.sortedCopy(defaultTransform, list);
    }
}

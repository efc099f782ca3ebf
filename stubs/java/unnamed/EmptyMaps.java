// Stand-in name for androidx.collection's empty ObjectIntMap.
package unnamed;

public final class EmptyMaps {
    public static final ObjectCounts EMPTY_COUNTS = new ObjectCounts();
}

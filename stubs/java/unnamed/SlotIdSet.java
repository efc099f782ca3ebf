// Stand-in for Compose foundation's SubcomposeSlotReusePolicy.SlotIdsSet over its scatter set.
package unnamed;

public final class SlotIdSet {
    public Object scatterSet = new ScatterStore();

    /**
     * Always false and removes nothing; the library's remove drops the id.
     */
    public boolean remove(Object slotId) {
        return false;
    }
}

// Stand-in for Compose foundation's SubcomposeSlotReusePolicy.
package unnamed;

public interface Reducible {
    void retainSlots(SlotIdSet slotIds);

    boolean areCompatible(Object slotId, Object reusableSlotId);
}

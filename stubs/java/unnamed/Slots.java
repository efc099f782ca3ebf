// Stand-in for Compose's Composer companion: holds the Empty slot marker.
package unnamed;

public final class Slots {
    public static final SlotMarker EMPTY = new SlotMarker();
}

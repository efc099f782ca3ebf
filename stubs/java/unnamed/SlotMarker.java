// Stand-in for Compose's Composer.Empty marker: what rememberedValue returns where nothing is kept yet.
package unnamed;

public final class SlotMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}

// Stand-in for androidx.collection's MutableScatterSet: elements and their metadata words.
package unnamed;

public final class SlotSet {
    public Object[] elements = new Object[0];
    public long[] metadata = new long[] {-9187201950435737345L, -1L};

    public void clear() {
        java.util.Arrays.fill(elements, null);
        metadata = new long[] {-9187201950435737345L, -1L};
    }
}

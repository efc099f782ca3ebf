// Stand-in for androidx.collection's MutableScatterMap as its values and metadata words are read.
package unnamed;

public final class SlotMap {
    public Object[] values = new Object[0];
    public long[] metadata = new long[] {-9187201950435737345L, -1L};
}

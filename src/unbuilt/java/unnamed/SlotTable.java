/*
 * Holds a fixed width and height plus one SparseArray per value kind (int, long, float, boolean,
 * object), each keyed by int. cacheState and layoutState are mutable and start null.
 */
package unnamed;

import android.util.SparseArray;

public final class SlotTable {
    public final int height;
    public final int width;
    public final SparseArray longSlots;
    public CacheStateData cacheState;
    public LayoutStateData layoutState;

    public final SparseArray boolSlots;
    public final SparseArray floatSlots;
    public final SparseArray intSlots;
    public final SparseArray objectSlots;

    public SlotTable(int width, int height) {
        this.width = width;
        this.height = height;

        this.intSlots = new SparseArray<Integer>();
        this.longSlots = new SparseArray<Long>();
        this.floatSlots = new SparseArray<Float>();
        this.boolSlots = new SparseArray<Boolean>();
        this.objectSlots = new SparseArray<Object>();
    }
}

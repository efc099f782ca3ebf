/*
 * View of a range of a parent list, holding the parent, a start offset and a size fixed at
 * creation. get maps an index to offset plus index in the parent. subList builds the new view
 * directly on the parent with the offsets added, so nested views never wrap one another.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends ListBase implements RandomAccess {
    public final ListBase parentList;
    public final int offset;
    public final int size;

    public SubListView(ListBase list, int offset, int end) {
        super(0);
        this.parentList = list;
        this.offset = offset;
        // The range is checked against the parent's size before the size is stored.
        RuntimeHelpers.checkRange(offset, end, list.getSize());
        this.size = end - offset;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        if (index >= 0 && index < size) {
            return this.parentList.get(this.offset + index);
        }
        // An out-of-range index goes to Errors.indexOutOfBounds, and null is returned only if that
        // call comes back.
        Errors.indexOutOfBounds(CodeHelpers.format(index, size, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RuntimeHelpers.checkRange(fromIndex, toIndex, this.size);
        ListBase view = this.parentList;
        int offset = this.offset;
        // For example, a view at offset 2 asked for 1 to 3 becomes a view on the parent from 3 to
        // 5.
        return new SubListView(view, fromIndex + offset, offset + toIndex);
    }
}

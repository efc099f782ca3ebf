/*
 * Stores HeapNode objects in an array ordered by their compareTo. Each node records its array
 * index and its heap, so it can be removed from the middle. add attaches the node, grows the array
 * by doubling from 4, raises size, appends and sifts up. removeAt lowers size, swaps the target
 * into the old last slot, repairs order upward or downward, then detaches the node and returns it.
 * swap keeps every node's index equal to its array position, which removeAt relies on.
 */
package unnamed;

import java.util.Arrays;

// Binary min-heap whose size is read and written through Unsafe volatile access.
public abstract class PriorityHeap {
    public static final long sizeOffset;
    private volatile int _size$volatile;
    public HeapNode[] nodes;

    static {
        try {
            // The field offset is looked up once at class load. Any failure is rethrown unchecked
            // through sneakyThrow.
            sizeOffset = UnsafeAccess.unsafe.objectFieldOffset(PriorityHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void add(HeapNode node) {
        // The cast requires this heap to also be a NodeHeap.
        node.setHeap((NodeHeap) this);
        HeapNode[] nodes = this.nodes;
        if (nodes == null) {
            nodes = new HeapNode[4];
            this.nodes = nodes;
        } else if (size() >= nodes.length) {
            // When full, capacity doubles. Example: 4 nodes in a length-4 array grow to 8.
            nodes = Arrays.copyOf(nodes, size() * 2);
            this.nodes = nodes;
        }
        int size = size();
        UnsafeAccess.unsafe.putIntVolatile(this, PriorityHeap.sizeOffset, size + 1);
        nodes[size] = node;
        node.index = size;
        siftUp(size);
    }

    public final int size() {
        return UnsafeAccess.unsafe.getIntVolatile(this, sizeOffset);
    }

    public final HeapNode removeAt(int index) {
        HeapNode[] nodes = this.nodes;
        int last = size() - 1;
        UnsafeAccess.unsafe.putIntVolatile(this, sizeOffset, last);
        sift: {
            // After size drops, size() is the old last index. If the removed index is the last
            // one, no reordering is needed.
            if (index < size()) {
                swap(index, size());
                // The node swapped in from the end can be smaller than its parent, so it is sifted
                // up and the downward pass is skipped.
                int parent = (index - 1) / 2;
                if (index > 0) {
                    HeapNode node = nodes[index];
                    HeapNode parentNode = nodes[parent];
                    if (node.compareTo(parentNode) < 0) {
                        swap(index, parent);
                        siftUp(parent);
                        break sift;
                    }
                }
                while (true) {
                    // Children of index i are 2i+1 and 2i+2. The right child is chosen only when
                    // it is strictly smaller than the left, or else the left is used; with i = 1
                    // these are 3 and 4.
                    int child = index * 2;
                    int left = child + 1;
                    if (left >= size()) {
                        break;
                    }
                    HeapNode[] current = this.nodes;
                    child += 2;
                    if (child < size()) {
                        HeapNode right = current[child];
                        HeapNode leftNode = current[left];
                        if (right.compareTo(leftNode) >= 0) {
                            child = left;
                        }
                    } else {
                        child = left;
                    }
                    HeapNode node = current[index];
                    HeapNode childNode = current[child];
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            }
        }
        // In every path the removed node sits at the old last index. Its slot is cleared, and its
        // index -1 and null heap mark it as detached.
        HeapNode removed = nodes[size()];
        removed.setHeap(null);
        removed.index = -1;
        nodes[size()] = null;
        return removed;
    }

    public final void siftUp(int index) {
        int parent;
        for (; index > 0; index = parent) {
            HeapNode[] nodes = this.nodes;
            parent = (index - 1) / 2;
            Comparable parentNode = nodes[parent];
            HeapNode node = nodes[index];
            if (parentNode.compareTo(node) <= 0) {
                break;
            }
            swap(index, parent);
        }
    }

    public final void swap(int i, int j) {
        HeapNode[] nodes = this.nodes;
        HeapNode second = nodes[j];
        HeapNode first = nodes[i];
        nodes[i] = second;
        nodes[j] = first;
        second.index = i;
        first.index = j;
    }

    /**
     * Throws the checked exception as if unchecked. The declared return type only lets callers
     * write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

// Stand-in for Compose's MutableObjectList (androidx.collection): a growable list over an array.
package unnamed;

public final class ListSnapshot {
    public Object[] content = new Object[16];
    public int size;

    public Object get(int index) {
        return content[index];
    }

    public void clear() {
        java.util.Arrays.fill(content, 0, size, null);
        size = 0;
    }
}

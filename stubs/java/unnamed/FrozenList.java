// Stand-in for Guava's ImmutableList: a fixed list over an array.
package unnamed;

public class FrozenList extends java.util.AbstractList<Object> {
    public static final FrozenList EMPTY = new FrozenList(new Object[0]);

    private final Object[] items;

    public FrozenList(Object[] items) {
        // Null elements are kept here, but ImmutableList throws NullPointerException on a null.
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}

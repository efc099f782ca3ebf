// Stand-in for Guava's RegularImmutableList (the array-backed ImmutableList) and its EMPTY instance.
package unnamed;

public final class ArrayFrozenList extends FrozenList {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList(new Object[0]);

    public ArrayFrozenList(Object[] items) {
        super(items);
    }
}

// Stand-in for Compose runtime's MutableVector: content array and size.
package unnamed;

public final class ArrayVector {
    public Object[] content = new Object[16];
    public int size;
}

// Stand-in for androidx.collection's linked scatter set: elements, metadata words and the head of its order.
package unnamed;

public final class ScatterStore {
    public Object[] elements = new Object[0];
    public long[] metadata = new long[0];
    public int head = Integer.MAX_VALUE;
}

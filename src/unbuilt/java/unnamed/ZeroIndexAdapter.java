package unnamed;

public final class ZeroIndexAdapter extends IndexedAdapterBase {
    // The argument is not used; the adapter always starts at index zero.
    public ZeroIndexAdapter(Object value) {
        super(0);
    }
}

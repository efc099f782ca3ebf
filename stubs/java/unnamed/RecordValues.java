// Stand-in for a library value record that can be copied (DispatchCallable kind 11).
package unnamed;

public final class RecordValues {
    public final Object[] values;

    public RecordValues(Object[] values) {
        this.values = values;
    }

    public static RecordValues copyOf(RecordValues source) {
        return new RecordValues(source.values.clone());
    }
}

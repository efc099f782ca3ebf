// Stand-in for Kotlin's Pair<String, Any?> as bundleOf takes it.
package unnamed;

public final class NamedValue {
    public final String name;
    public final Object value;

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}

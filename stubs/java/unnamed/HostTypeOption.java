// Stand-in name for Kotlin's Pair.
package unnamed;

public final class HostTypeOption {
    public final Object first;
    public final Object second;

    public HostTypeOption(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

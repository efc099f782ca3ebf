package unnamed;

/** A count the playlists page reloads on: read while composing, raised after a delete. */
public final class RefreshCounter {
    private final MutableStateHolder count;

    public RefreshCounter(int initial) {
        this.count = StateHolders.mutableStateOf(initial);
    }

    public Integer current() {
        return (Integer) count.getValue();
    }

    public void increment() {
        // Each delete raises the count by one. Anything that read current() while composing then
        // sees a new value.
        count.setValue(current() + 1);
    }
}

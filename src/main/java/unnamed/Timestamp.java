package unnamed;

public final class Timestamp {
    public long value;

    public Timestamp() {
        // Long.MIN_VALUE here, while the int constructor leaves 0.
        this.value = Long.MIN_VALUE;
    }

    // Leaves the value at zero.
    public Timestamp(int ignored) {
    }
}

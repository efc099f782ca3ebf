// Stand-in for kotlinx-datetime's Instant.
package unnamed;

public final class InstantValue {
    /**
     * Keeps only whole seconds; kotlinx-datetime's Instant also holds a nanosecond part.
     */
    public final long epochSeconds;

    public InstantValue(long epochSeconds) {
        this.epochSeconds = epochSeconds;
    }
}

/*
 * Tracks a running total for one stream and how much of it has been acknowledged, with updates and
 * reads synchronized on the counter. addCounts raises both values and checks that acknowledged
 * never exceeds total, and getUnacknowledged reports the gap between them.
 */
package unnamed;

public final class WindowCounter {
    public static final WindowCounter DEFAULT = new WindowCounter(-3, -9223372036854775807L, -1);
    /**
     * 1 for instances from the single-argument constructor and 0 otherwise; only kind 1 gets the
     * detailed toString.
     */
    public final int kind;
    public final int streamId;
    public long total;
    public long acknowledged;

    public WindowCounter(int streamId, long total, long acknowledged) {
        this.kind = 0;
        this.streamId = streamId;
        this.total = total;
        this.acknowledged = acknowledged;
    }

    /**
     * Bit 1 of the mask zeroes totalDelta and bit 2 zeroes ackedDelta. Negative deltas throw
     * before anything changes. The acknowledged-over-total check runs after both fields are
     * written, so on failure they keep the new values: total 10 and acknowledged 8, plus
     * ackedDelta 5, leaves acknowledged at 13 and throws.
     */
    public static void addCounts(WindowCounter counter, long totalDelta, long ackedDelta, int mask) {
        if ((mask & 1) != 0) {
            totalDelta = 0;
        }
        if ((mask & 2) != 0) {
            ackedDelta = 0;
        }
        WindowCounter client = counter;
        // Locks the same monitor as the synchronized getUnacknowledged, so a reader never sees
        // total updated without acknowledged.
        synchronized (client) {
            if (totalDelta < 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (ackedDelta < 0) {
                throw new IllegalStateException("Check failed.");
            }
            long newTotal = client.total + totalDelta;
            client.total = newTotal;
            long newAcked = client.acknowledged + ackedDelta;
            client.acknowledged = newAcked;
            if (newAcked > newTotal) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    public synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 1:
                return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ")";
            default:
                return super.toString();
        }
    }

    public WindowCounter(int streamId) {
        this.kind = 1;
        // Total and acknowledged start at 0.
        this.streamId = streamId;
    }
}

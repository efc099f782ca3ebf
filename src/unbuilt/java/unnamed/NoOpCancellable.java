/*
 * Shared subscription whose start and cancel do nothing, usable wherever a subscription is
 * required but should have no effect.
 */
package unnamed;

public final class NoOpCancellable implements Subscription {
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override // unnamed.Subscription
    public final void onStart() {
    }

    @Override // unnamed.Subscription
    public final void cancel() {
    }
}

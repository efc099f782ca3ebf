/*
 * Stores a DeviceSessionManager and change flags. Each invoke calls SubscriptionInfoSection with
 * them and the given composer, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes Settings › Account. */
public final class SubscriptionLambda implements Function2<Object, Object, Object> {
    private final DeviceSessionManager sessionManager;
    private final int changed;
    private final int mode;

    public SubscriptionLambda(DeviceSessionManager sessionManager, int changed, int mode) {
        this.sessionManager = sessionManager;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only the flags are altered: their low bit is set, so 2 is passed as 3.
        Strings.SubscriptionInfoSection(sessionManager, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

/*
 * Composable content for the Account page: each invoke casts its first argument to the UI composer
 * and draws Strings.SubscriptionInfoSection from the held session manager.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Settings › Account page content (mode 7). */
public final class ActionLambdaC implements Function2<Object, Object, Object> {
    public final int mode;
    public final DeviceSessionManager sessionManager;

    public ActionLambdaC(int mode, DeviceSessionManager sessionManager) {
        this.mode = mode;
        this.sessionManager = sessionManager;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Strings.SubscriptionInfoSection(sessionManager, (UiComposer) composer, 0);
        // Function2 must return an Object, so the Kotlin Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}

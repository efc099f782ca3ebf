/*
 * Keeps the AppState and change flags of one InfoSection call and repeats that call with whatever
 * composer it is invoked with, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes Settings › About. */
public final class SettingsLambda implements Function2<Object, Object, Object> {
    private final AppState holder;
    private final int changed;

    public SettingsLambda(AppState holder, int changed) {
        this.holder = holder;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The low bit is forced on, so a changed value of 0 arrives as 1.
        Strings.InfoSection(holder, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Settings › Parental control page content: the parental lock screen over the app's ParentalControls and the catalog lookups. */
public final class ParentalLambda implements Function2<Object, Object, Object> {
    public final AppState holder;
    public final UnaryCallback itemsByCategory;
    public final UnaryCallback channelName;
    public final int mode;

    public ParentalLambda(AppState holder, UnaryCallback itemsByCategory, UnaryCallback channelName, int mode) {
        this.holder = holder;
        this.itemsByCategory = itemsByCategory;
        this.channelName = channelName;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The incoming changed value is dropped and 0 is passed, so the lock screen's skipping
        // does not depend on the caller's flags.
        CommonUtils.ParentalLockScreen(holder.parentalControls, itemsByCategory, channelName, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}

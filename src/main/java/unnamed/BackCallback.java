package unnamed;

import android.app.Activity;

import kotlin.Unit;

/** Back on the player screen: closes the options sheet when it is open, else leaves the screen. */
public final class BackCallback implements Action {
    private final boolean landscape;
    private final Activity activity;
    private final Action onBack;
    private final MutableStateHolder sheetShown;

    public BackCallback(boolean landscape, Activity activity, Action onBack, MutableStateHolder sheetShown) {
        this.landscape = landscape;
        this.activity = activity;
        this.onBack = onBack;
        this.sheetShown = sheetShown;
    }

    @Override
    public Object invoke() {
        // The open sheet takes back first: one press closes it, the next leaves the screen.
        if ((Boolean) sheetShown.getValue()) {
            sheetShown.setValue(false);
        } else {
            onBack.invoke();
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

/** Closes the player's options sheet (its flag goes false). */
public final class DismissCallback implements Action {
    private final MutableStateHolder shown;
    private final int mode;

    public DismissCallback(MutableStateHolder shown, int mode) {
        this.shown = shown;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Only the flag changes. The sheet closes when its state is next read and found false.
        shown.setValue(false);
        return Unit.INSTANCE;
    }
}

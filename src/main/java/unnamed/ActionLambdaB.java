package unnamed;

import kotlin.Unit;

/** The "update content" row: starts an update unless one is running. */
public final class ActionLambdaB implements Action {
    public final boolean isUpdating;
    public final Action onUpdate;
    public final int mode;

    public ActionLambdaB(boolean isUpdating, Action onUpdate, int mode) {
        this.isUpdating = isUpdating;
        this.onUpdate = onUpdate;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // isUpdating is captured when the row is built, so a click checks the state from that
        // moment, not the current one.
        if (!isUpdating) {
            onUpdate.invoke();
        }
        return Unit.INSTANCE;
    }
}

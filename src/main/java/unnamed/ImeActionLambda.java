package unnamed;

import kotlin.Unit;

/** A field's IME action key runs the field's done action. */
public final class ImeActionLambda implements UnaryCallback {
    public final Action onDone;
    public final int mode;

    public ImeActionLambda(Action onDone, int mode) {
        this.onDone = onDone;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope) {
        // Any IME action key runs onDone; the kind of action is not checked.
        onDone.invoke();
        return Unit.INSTANCE;
    }
}

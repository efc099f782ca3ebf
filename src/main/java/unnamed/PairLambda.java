package unnamed;

import kotlin.Unit;

/** The player's onTap (kind 28): the tap callback runs and the tap counter goes up by one, as the double tap's seek does. */
public final class PairLambda implements UnaryCallback {
    private final Action callback;
    private final IntState counter;
    private final int kind;

    public PairLambda(Action callback, IntState counter, int kind) {
        this.callback = callback;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object offset) {
        callback.invoke();
        counter.setIntValue(counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}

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

    /** Kind 5: the Compose Recomposer's completion of its runner job (UnaryLambdas mode 18); its body is not in the first commit. */
    public PairLambda(int kind, Object recomposer, Object cause) {
        // For kind 5, invoke returns at once, so the null callback and counter are never read.
        this(null, null, kind);
    }

    @Override
    public Object invoke(Object offset) {
        if (kind != 28) {
            return Unit.INSTANCE;
        }
        callback.invoke();
        // This runs after the callback, so the callback still sees the old count.
        counter.setIntValue(counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

/** Keeps what a swipe on the player last changed (volume or brightness, and its level) for the overlay that shows it. */
public final class PositionCallback implements UnaryCallback {
    private final MutableStateHolder state;
    private final int mode;

    public PositionCallback(MutableStateHolder state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

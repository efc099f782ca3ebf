package unnamed;

import kotlin.Unit;

/**
 * A value change kept in a state: a form field's (modes 0 to 4: name, server, username, password, M3U link), or what a swipe
 * on the player last changed (mode 8), for the overlay that shows it.
 */
public final class NameChange implements UnaryCallback {
    public final MutableStateHolder state;
    public final int mode;

    public NameChange(MutableStateHolder state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value) {
        // Every mode stores the value unchanged, so the mode has no effect here.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

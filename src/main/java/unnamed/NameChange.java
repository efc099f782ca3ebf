package unnamed;

import kotlin.Unit;

/** A form field's value change (modes 0 to 4: name, server, username, password, M3U link). */
public final class NameChange implements UnaryCallback {
    public final MutableStateHolder state;
    public final int mode;

    public NameChange(MutableStateHolder state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

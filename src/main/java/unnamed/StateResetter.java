package unnamed;

import kotlin.Unit;

/** Closes what the parental page shows: 0 and 1 the open lock list, 2 the disable confirmation. */
public final class StateResetter implements Action {
    public final MutableStateHolder state;
    public final int mode;

    public StateResetter(MutableStateHolder state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Mode 2's state holds a Boolean, so it is reset to false; the other modes go to null.
        state.setValue(mode == 2 ? (Object) Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}

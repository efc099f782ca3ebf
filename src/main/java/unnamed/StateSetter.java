package unnamed;

import kotlin.Unit;

/**
 * The parental page's clicks that set one of its states: 24 asks for the PIN to unlock, 25 and 29 ask for a new PIN
 * (change, first set), 26 opens the disable confirmation, 27 closes the PIN dialog.
 */
public final class StateSetter implements Action {
    public final MutableStateHolder state;
    public final int mode;

    public StateSetter(MutableStateHolder state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 24:
                state.setValue(PinVerifyStage.INSTANCE);
                break;
            case 26:
                state.setValue(Boolean.TRUE);
                break;
            case 27:
                // Null means no PIN stage, so the dialog closes.
                state.setValue(null);
                break;
            // Modes 25, 29 and any other value land here and start the create-PIN flow.
            default:
                state.setValue(PinCreateStage.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

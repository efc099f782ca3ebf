package unnamed;

import kotlin.Unit;

/**
 * Merged state writes of the settings screen: mode 7 opens the clear-history dialog, mode 5 closes it,
 * modes 9 and 11 go back from a page to the list, mode 10 drops the playlist awaiting its delete confirm.
 */
public final class ModifierSet implements Action {
    public final MutableStateHolder state;
    public final int mode;

    public ModifierSet(MutableStateHolder state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 5:
                state.setValue(false);
                break;
            case 7:
                state.setValue(true);
                break;
            // Every mode other than 5 and 7 writes null, including 9, 10 and 11. That means no
            // page is open or no playlist is pending.
            default:
                state.setValue(null);
        }
        return Unit.INSTANCE;
    }
}

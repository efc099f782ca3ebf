package unnamed;

import kotlin.Unit;

/**
 * Merged initializers of the add-playlist form: mode 0 the playlist type state (Xtream first), modes
 * 1, 2, 5, 6 and 7 an empty text state, modes 3 and 4 the do-nothing default of a field's done and
 * focus-lost actions.
 */
public final class MutableCounter implements Action {
    public final int mode;

    public MutableCounter(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return StateHolders.mutableStateOf(PlaylistType.Xtream);
            case 3:
            case 4:
                return Unit.INSTANCE;
            // Any mode other than 0, 3 and 4 gets a new empty text state on each call.
            default:
                return StateHolders.mutableStateOf("");
        }
    }
}

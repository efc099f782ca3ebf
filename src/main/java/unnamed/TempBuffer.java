package unnamed;

/** Merged initializers; mode 21 is the settings screen's open page, none at first. */
public final class TempBuffer implements Action {
    public final int mode;

    public TempBuffer(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Each call makes a new state holding null, whatever the mode.
        return StateHolders.mutableStateOf(null);
    }
}

package unnamed;

/** The PIN dialog asks for the new PIN again; pin is the first entry. */
public final class PinConfirmStage implements PinDialogStage {
    /**
     * Kept while the dialog asks again, so the second entry can be compared with it.
     */
    public final String pin;

    public PinConfirmStage(String pin) {
        this.pin = pin;
    }
}

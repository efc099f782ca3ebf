package unnamed;

/** The PIN dialog asks for the current PIN (to unlock the parental settings). */
public final class PinVerifyStage implements PinDialogStage {
    /**
     * The stage carries no data, so one shared instance serves every use.
     */
    public static final PinVerifyStage INSTANCE = new PinVerifyStage();
}

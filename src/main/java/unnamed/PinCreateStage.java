package unnamed;

/** The PIN dialog asks for a new PIN. */
public final class PinCreateStage implements PinDialogStage {
    /**
     * The stage carries no data, so one shared instance serves every use.
     */
    public static final PinCreateStage INSTANCE = new PinCreateStage();
}

package unnamed;

/** The step the parental PIN dialog is at: the current PIN, a new PIN, or the new PIN's confirmation. */
public interface PinDialogStage {
}

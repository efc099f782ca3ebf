package unnamed;

import kotlin.Unit;

/** The detail page's play buttons without a resume point: mode 0 Start over, mode 1 Play; both play the film from its start. */
public final class PlayCallback implements Action {
    private final int mode;
    private final UnaryCallback dispatch;
    private final AttachmentMetadata detail;

    public PlayCallback(int mode, UnaryCallback dispatch, AttachmentMetadata detail) {
        this.mode = mode;
        this.dispatch = dispatch;
        this.detail = detail;
    }

    @Override
    public Object invoke() {
        // Both modes start at 0 ms; the mode does not change what plays.
        Throwables.dispatchPlayEvent(detail, dispatch, 0L);
        return Unit.INSTANCE;
    }
}

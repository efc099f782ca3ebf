/*
 * On click, passes the film's detail, the dispatch callback and the stored mark's position to
 * Throwables.dispatchPlayEvent, which receives them as its start point.
 */
package unnamed;

import kotlin.Unit;

/** The detail page's Resume button: plays the film from its resume mark. */
public final class ResumeCallback implements Action {
    private final PlaybackMark mark;
    private final AttachmentMetadata detail;
    private final UnaryCallback dispatch;
    private final int mode;

    public ResumeCallback(PlaybackMark mark, AttachmentMetadata detail, UnaryCallback dispatch, int mode) {
        this.mark = mark;
        this.detail = detail;
        this.dispatch = dispatch;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // The mark supplies only the start position; the detail decides what is played.
        Throwables.dispatchPlayEvent(detail, dispatch, mark.position);
        return Unit.INSTANCE;
    }
}

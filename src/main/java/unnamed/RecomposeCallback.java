/*
 * Re-runs one of two detail-page composables with the arguments stored when the lambda was made.
 * The mode picks which one, and first and third are cast to the types that composable takes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Merged restart lambdas of the detail page: mode 16 recomposes its play buttons (ActionButtons), mode 17 an episode row (TrackRow). */
public final class RecomposeCallback implements Function2<Object, Object, Object> {
    private final Object first;
    private final PlaybackMark mark;
    private final Object third;
    private final int changed;
    private final int mode;

    public RecomposeCallback(Object first, PlaybackMark mark, Object third, int changed, int mode) {
        this.first = first;
        this.mark = mark;
        this.third = third;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only mode 16 picks ActionButtons; every other mode, not just 17, goes to TrackRow. Both
        // receive the stored flags with their lowest bit set.
        if (mode == 16) {
            Throwables.ActionButtons((AttachmentMetadata) first, mark, (UnaryCallback) third, (UiComposer) composer, changed | 1);
        } else {
            Throwables.TrackRow((Episode) first, mark, (Action) third, (UiComposer) composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}

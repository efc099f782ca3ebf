/*
 * Holds every argument of one player screen composition plus its changed flags. A later invoke
 * with a new composer can then rebuild the screen from the same inputs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the player screen (Throwables.ReviewContent) with the arguments it was given. */
public final class ReviewContentRestart implements Function2<Object, Object, Object> {
    private final ReviewState state;
    private final UnaryCallback playerFactory;
    private final PlaybackPreferences preferences;
    private final float scale;
    private final BinaryFunction programmeLoader;
    private final UnaryCallback requestFor;
    private final Action onBack;
    private final int changed;

    public ReviewContentRestart(ReviewState state, UnaryCallback playerFactory, PlaybackPreferences preferences, float scale,
            BinaryFunction programmeLoader, UnaryCallback requestFor, Action onBack, int changed) {
        this.state = state;
        this.playerFactory = playerFactory;
        this.preferences = preferences;
        this.scale = scale;
        this.programmeLoader = programmeLoader;
        this.requestFor = requestFor;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only the composer comes from this call; the second argument is ignored. The stored flags
        // are passed with their lowest bit set.
        Throwables.ReviewContent(state, playerFactory, preferences, scale, programmeLoader, requestFor, onBack, (UiComposer) composer,
                changed | 1);
        return Unit.INSTANCE;
    }
}

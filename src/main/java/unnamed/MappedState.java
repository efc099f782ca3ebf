package unnamed;

import java.util.Set;

/**
 * A flow over the parental state (ContentFactory's live locks, mode 2: the locked channels). Locks hold while a PIN is set
 * and the controls are not unlocked; otherwise nothing is locked.
 */
public final class MappedState implements FlowSource {
    public final FlowSource state;
    public final int mode;

    public MappedState(FlowSource state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    /** The ids that the state locks now, out of the given set. */
    public static Set locks(ParentalState state, Set ids) {
        // Returns the given set itself, not a copy, while the locks hold; with no PIN or once
        // unlocked it is the shared empty set.
        return state.enabled && !state.unlocked ? ids : EmptySets.INSTANCE;
    }

    @Override
    public Object collect(ExceptionHandler handler, kotlin.coroutines.Continuation continuation) {
        // Each emitted ParentalState becomes its locked channel ids, so the collector gets an
        // empty set whenever the locks do not hold.
        return state.collect((value, next) -> handler.emit(locks((ParentalState) value, ((ParentalState) value).lockedChannels), next),
                continuation);
    }
}

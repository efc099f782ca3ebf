package unnamed;

import kotlin.Unit;

/** A row of the locked channels list: unlocks the channel (its id), or locks it again. */
public final class ChannelToggle implements UnaryCallback {
    public final int mode;
    public final ParentalControls controller;
    public final StateRef state;

    public ChannelToggle(int mode, ParentalControls controller, StateRef state) {
        this.mode = mode;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public Object invoke(Object id) {
        String channel = (String) id;
        // Flips the lock: a locked id is unlocked and any other id is locked, judged from the
        // state at click time.
        controller.setChannelLocked(channel, !((ParentalState) state.getValue()).lockedChannels.contains(channel));
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

/** The subtitle overlay's cue listener: the player's current cues become the overlay's list. */
public final class CueListLambda implements UnaryCallback {
    public final int mode;
    public final ListHolder player;
    public final MutableStateHolder cues;

    public CueListLambda(int mode, ListHolder player, MutableStateHolder cues) {
        this.mode = mode;
        this.player = player;
        this.cues = cues;
    }

    @Override
    public Object invoke(Object currentCues) {
        // Each call replaces the whole list with the player's current cues.
        cues.setValue(currentCues);
        return Unit.INSTANCE;
    }
}

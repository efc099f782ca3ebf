package unnamed;

import kotlin.Unit;

/** The offline panel's Retry: the player opens its stream again. */
public final class RetryCallback implements Action {
    private final PlaybackPlayer player;
    private final int mode;

    public RetryCallback(PlaybackPlayer player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // reload reopens the stream the player already has; no new request is passed.
        player.reload();
        return Unit.INSTANCE;
    }
}

package unnamed;

/**
 * The player the player screen drives, one engine behind it (Media3PlayerAdapter for ExoPlayer). The player screen's
 * code calls it PlayerHandle. Its flows: the status (a PlaybackStatus), the position, whether it is buffering, the
 * buffered position and whether it is paused.
 */
public interface PlaybackPlayer {
    ObservableState getPositionFlow();

    ObservableState getBufferingFlow();

    ObservableState getBufferedFlow();

    ObservableState getPausedFlow();

    ObservableState getState();

    void load(MediaRequest source, boolean fresh, long position);

    void reload();

    void setTrackSelection(String id);

    void addTrackSelection(String id);

    void setPaused(boolean paused);

    void seekBy(long delta);

    long getDuration();

    long getPlayerPosition();

    void stop();

    /**
     * Call PlaybackTracker.stop before this, since the final save reads this player's position and
     * duration.
     */
    void release();

    /**
     * The player screen's effect on a player (ActionDispatcher kind 6) picks the current channel by its id while its flag is
     * set: the player opens that channel's stream, which is the one it holds, again (a guess: nothing in the first commit sets
     * the flag).
     */
    static void select(PlaybackPlayer player, Object key) {
        // Only reload is called, so the player reopens what it already holds rather than switching
        // to the channel the key names.
        player.reload();
    }
}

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

    long getCurrentPosition();

    long getPlayerPosition();

    void stop();

    void release();
}

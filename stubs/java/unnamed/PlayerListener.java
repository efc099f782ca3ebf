// Stand-in for Media3's Player.Listener: the events the stand-in player tells (see Media3Player.kt).
package unnamed;

public interface PlayerListener {
    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlayerError(PlaybackError error) {
    }
}

package unnamed;

/** Playback engine: Auto (ExoPlayer, VLC for the streams marked for it), ExoPlayer or VLC, in this ordinal order. */
public enum PlayerType {
    /**
     * Auto is the only engine under which PreferenceSyncEffect marks a stream for VLC.
     */
    Auto,
    ExoPlayer,
    Vlc
}

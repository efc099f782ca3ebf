package unnamed;

/** Watch progress as the app's DataStore holds it (the "watch_progress" key). */
public final class WatchProgressStore {
    public final int mode;
    public final FlowSource source;
    public final ChannelPreferences preferences;

    public WatchProgressStore(int mode, FlowSource source, ChannelPreferences preferences) {
        this.mode = mode;
        this.source = source;
        this.preferences = preferences;
    }
}

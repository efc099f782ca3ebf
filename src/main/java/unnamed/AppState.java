package unnamed;

import android.app.Application;

/**
 * The app container, created once per process by AppLambdas mode 0: the stores and the services that
 * the screens share.
 */
public final class AppState implements StorageOwner {
    public final Application application;
    public final ParentalControls parentalControls;
    private final PlaybackPreferences playbackPreferences;
    public final LazyValue settingsState;
    private final AppServices services;
    private final ChannelPreferences storage;

    public AppState(Application application) {
        this.application = application;
        this.parentalControls = new ParentalControls(application);
        this.playbackPreferences = new PlaybackPreferences(application);
        // Lazy, so the RefreshPolicyStore is created on first read.
        this.settingsState = new LazyValue(() -> new RefreshPolicyStore(application));
        // The services get this same settingsState, so the container and the catalog read one
        // RefreshPolicyStore.
        this.services = new AppServices(application, settingsState);
        this.storage = new ChannelPreferences(application);
    }

    public AppServices services() {
        return services;
    }

    /** The app's DataStore of favourites, recents and watch progress. */
    @Override
    public ChannelPreferences getStorage() {
        return storage;
    }

    public PlaybackPreferences preferences() {
        return playbackPreferences;
    }
}

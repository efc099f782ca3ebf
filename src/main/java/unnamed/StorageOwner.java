package unnamed;

/** What owns the app's DataStore (favourites, recents, watch progress): TaskContinuation mode 6 resets it. */
public interface StorageOwner {
    ChannelPreferences getStorage();
}

/*
 * Captures the nine arguments of one SettingsScreen call together with its change flags, so the
 * screen can be drawn again by invoking this object with a composer. invoke forwards every stored
 * value in the order it was captured, casts the first argument to UiComposer and discards the
 * second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the settings screen with the arguments it was given. */
public final class SettingsScreenLambda implements Function2<Object, Object, Object> {
    private final AppState holder;
    private final boolean isUpdating;
    /**
     * A boxed Long that may be null; it is passed through unchanged.
     */
    private final Long lastUpdated;
    private final Action onUpdateContent;
    private final Action onPlaylistChanged;
    private final Action onClearHistory;
    private final UnaryCallback itemsByCategory;
    private final UnaryCallback channelName;
    private final Action onAddPlaylist;
    private final int changed;

    public SettingsScreenLambda(AppState holder, boolean isUpdating, Long lastUpdated, Action onUpdateContent, Action onPlaylistChanged,
            Action onClearHistory, UnaryCallback itemsByCategory, UnaryCallback channelName, Action onAddPlaylist, int changed) {
        this.holder = holder;
        this.isUpdating = isUpdating;
        this.lastUpdated = lastUpdated;
        this.onUpdateContent = onUpdateContent;
        this.onPlaylistChanged = onPlaylistChanged;
        this.onClearHistory = onClearHistory;
        this.itemsByCategory = itemsByCategory;
        this.channelName = channelName;
        this.onAddPlaylist = onAddPlaylist;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The flags reach SettingsScreen with their low bit set, so a changed value of 4 becomes 5
        // and 5 stays 5.
        Strings.SettingsScreen(holder, isUpdating, lastUpdated, onUpdateContent, onPlaylistChanged, onClearHistory, itemsByCategory, channelName,
                onAddPlaylist, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

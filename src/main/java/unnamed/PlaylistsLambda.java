/*
 * Composes the Settings › Playlists page by passing the stored app state and the two playlist
 * actions to Strings.PlaylistsSection on every invocation, together with the composer it is
 * handed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Settings › Playlists page content. */
public final class PlaylistsLambda implements Function2<Object, Object, Object> {
    public final AppState holder;
    public final MutableStateHolder pageState;
    public final Action onPlaylistChanged;
    public final Action onAddPlaylist;

    public PlaylistsLambda(AppState holder, MutableStateHolder pageState, Action onPlaylistChanged, Action onAddPlaylist) {
        this.holder = holder;
        this.pageState = pageState;
        this.onPlaylistChanged = onPlaylistChanged;
        this.onAddPlaylist = onAddPlaylist;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Changed flags go in as 0, so the section gets no hint about which arguments are
        // unchanged.
        Strings.PlaylistsSection(holder, onPlaylistChanged, onAddPlaylist, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}

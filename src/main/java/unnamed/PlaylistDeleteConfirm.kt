package unnamed

import app.briteto.player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The delete dialog's confirm button: deletes the playlist, closes the dialog and reloads the list; when the
 * deleted playlist was the active one, the app is told the playlist changed.
 */
class PlaylistDeleteConfirm(
    private val repository: CatalogRepository,
    private val scope: CoroutineScope,
    private val onPlaylistChanged: Action,
    private val pending: MutableStateHolder,
    private val counter: RefreshCounter,
    private val entry: PlaylistEntry,
    private val activeId: String?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ButtonHelpers.outlinedButton({
            // The delete runs in scope, not in the click handler. The dialog closes only after
            // deletePlaylist returns, and stays open if it throws.
            scope.launch {
                repository.deletePlaylist(entry.id)
                // Clearing pending closes the dialog. Raising the counter makes the page load the
                // list again.
                pending.setValue(null)
                counter.increment()
                // activeId is the value captured when this button was composed.
                if (entry.id == activeId) onPlaylistChanged.invoke()
            }
            Unit
        }, ModifierRoot.INSTANCE, false, null, null, null, null, ComposableContent(R.string.ok, false,
            { _: Any?, labelComposer: Any?, _: Any? -> SettingsRows.label(R.string.ok, labelComposer as UiComposer) }), composer as UiComposer, 0)
        return Unit
    }
}

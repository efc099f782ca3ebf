package unnamed

/** Settings › Playlists' loading effect (mode 24): the device's playlists from the backend into the page's list. */
class PlaylistLoader(
    private val repository: CatalogRepository,
    private val playlists: StateRef,
    completion: Any?,
    private val mode: Int
) : BinaryFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The whole list replaces the state's value once listPlaylists returns. playlists must be
        // a MutableStateHolder, or the cast fails.
        return SuspendCalls.run(continuation) {
            (playlists as MutableStateHolder).setValue(repository.listPlaylists())
        }
    }
}

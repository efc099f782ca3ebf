package unnamed

/** A playlist row's click (mode 25): the playlist becomes the selected one, then the app is told the playlist changed. */
class LoadTask(
    private val repository: CatalogRepository,
    private val entry: PlaylistEntry,
    private val onChanged: Action,
    completion: Any?,
    private val mode: Int
) : BinaryFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return SuspendCalls.run(continuation) {
            // The id is stored before onChanged runs, so whatever onChanged triggers already sees
            // the new selection.
            repository.setSelectedPlaylistId(entry.id)
            onChanged.invoke()
        }
    }
}

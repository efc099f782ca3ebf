package unnamed

import app.briteto.player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * The root composable of MainActivity: it starts the device session, and shows tabs for Live TV, films,
 * series and Settings with the screen of the selected tab below them; adding a playlist shows the add form
 * in their place, and so do the player (Throwables.ReviewContent) when a Live TV channel is opened and a film's or a series'
 * page (Throwables.SectionContent) when one is opened, until back; the page's Play opens the player over it.
 */
class MainContent(@JvmField val isTv: Boolean, @JvmField val appState: AppState) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArgument: Any?, changed: Any?): Any? {
        val composer = composerArgument as UiComposer
        val auth = appState.services().authViewModel
        // The lists load again once the start-up session is done: before it the backend has no token for this device.
        val sessionDone = remember(composer) { StateHolders.mutableStateOf(false) }
        // Keyed on auth, so recomposition does not start the session again. join returns once the
        // start job ends, failed or not, so sessionDone still turns true.
        CoroutineScopes.launchedEffect(BinaryFunction { _, continuation ->
            SuspendCalls.run(continuation) { auth.start().join(); sessionDone.setValue(true) }
        }, composer, auth)
        val catalog = appState.services().catalog
        // The tab index is saved across configuration changes and restores; 0 is Live TV.
        val tab = StateFactory.rememberSaved(arrayOf(), Action { StateHolders.mutableStateOf(0) }, composer) as MutableStateHolder
        val adding = remember(composer) { StateHolders.mutableStateOf(false) }
        val updating = remember(composer) { StateHolders.mutableStateOf(false) }
        // Seeded with the stored catalog time, then set again only after a load that succeeds.
        val lastUpdated = remember(composer) { StateHolders.mutableStateOf(catalog.getCatalogTimestamp()) }
        val scope = remember(composer) { CoroutineScopes.rememberScope(composer) }
        // A plain reload: a failure is dropped and the updating flag is not touched.
        val reload = Action {
            scope.launch { reloadCatalog(catalog, forced = false, lastUpdated) }
            Unit
        }
        // A non-null ReviewState opens the player over everything else.
        val watching = remember(composer) { StateHolders.mutableStateOf(null) }
        // A film or an episode being played (its PlayRequest) and the film or series whose page is open.
        val playing = remember(composer) { StateHolders.mutableStateOf(null) }
        val opened = remember(composer) { StateHolders.mutableStateOf(null) }
        val tracker = remember(composer) { PlaybackTracker(appState.storage.watchProgressRepo) }
        // Players made for PlayRequests, keyed by request id, so back stops tracking on the same
        // player it started with.
        val players = remember(composer) { HashMap<String, PlaybackPlayer>() }
        val review = watching.value as ReviewState?
        if (review != null) {
            val request = playing.value as PlayRequest?
            composer.startReplaceGroup(R.string.player_options)
            // A PlayRequest's player keeps its progress while it plays and once more on back, before the player is released.
            Throwables.ReviewContent(review, UnaryCallback { _ ->
                Media3PlayerAdapter(appState.application, appState.services().httpClient).also { player ->
                    request?.let { players[it.id] = player; tracker.start(player, it.id) }
                }
            }, appState.preferences(), 1.0f, BinaryFunction { item, continuation ->
                    SuspendCalls.run(continuation) { catalog.fetchShortEpg((item as ChannelItem).id, 2) }
                }, UnaryCallback { item -> (item as ChannelItem).url?.let { MediaRequest(it, request?.headers ?: emptyMap()) } },
                Action {
                    // Tracking stops before the states clear. A Live TV channel has no request, so
                    // back only closes it.
                    request?.let { players.remove(it.id)?.let { player -> tracker.stop(player, it.id) } }
                    playing.setValue(null)
                    // With watching null the next run shows the page again if one is still open,
                    // since opened is left set.
                    watching.setValue(null)
                }, composer, 0)
            // Every early return must end the group it started, or the composer's groups go out of
            // step.
            composer.endGroup(false)
            return Unit
        }
        val detail = opened.value as AttachmentMetadata?
        if (detail != null) {
            composer.startReplaceGroup(R.string.play)
            @Suppress("UNCHECKED_CAST")
            val marks = ComposeFlows.collectAsState(appState.storage.watchProgressRepo, composer).value as Map<String, PlaybackMark>?
            // PlayerEvent kind 0: the player plays the request's stream from its start position, back returns here.
            Throwables.SectionContent(detail, catalog, marks ?: emptyMap<String, PlaybackMark>(), false, UnaryCallback { event ->
                val request = (event as PlayerEvent).requests.first() as PlayRequest
                // Only the event's first request is played, as a one-item list starting at the
                // request's position.
                playing.setValue(request)
                watching.setValue(ReviewState(0, listOf(ChannelItem(request.id, request.title, null, 1, listOfNotNull(request.subtitle),
                    request.url)), request.startPositionMs))
            }, Action { opened.setValue(null) }, composer, 0)
            composer.endGroup(false)
            return Unit
        }
        // Comparing with true also treats a null value as closed.
        if (adding.value == true) {
            composer.startReplaceGroup(R.string.add_playlist)
            Strings.AddPlaylistDialog(BinaryFunction { form, continuation ->
                SuspendCalls.run(continuation) { catalog.addPlaylist(form as LoginForm) }
            }, Action {
                // Saving closes the form and loads the catalog again; cancel only closes it.
                adding.setValue(false)
                reload.invoke()
            }, Action { adding.setValue(false) }, composer, 0)
            composer.endGroup(false)
            return Unit
        }
        val selected = tab.value as Int
        // One chip per TABS entry. The index is the tab value, so the order of TABS fixes what
        // each index shows.
        TABS.forEachIndexed { index, label ->
            val text = StringRes.string(label, composer)
            RadioChips.chip(selected == index, Action { tab.setValue(index) }, ComposableContent(label, false,
                { labelComposer: Any?, _: Any? ->
                    TextHelpers.text(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, labelComposer as UiComposer, 0, 0, 131070)
                }), null, false, null, null, null, null, composer, 0)
        }
        // The group is keyed by the tab's string id, so switching tabs replaces the content
        // instead of reusing its slots.
        composer.startReplaceGroup(TABS[selected])
        // Indices 0 to 2 are catalog tabs; index 3 is Settings, handled below.
        if (selected < 3) {
            // The tab's view model, made by ContentFactory (kind 0 live, 1 films, 2 series) in the activity's store.
            val model = ViewModels.viewModel("catalog_$selected", ContentFactory(appState, selected), composer) as DataViewModel
            val parental = appState.parentalControls
            // A Live TV row opens the player over the category's channels at the row's place (ReviewState kept until back).
            // A film's or a series' row opens its page (the catalog's item of the row's id) until back.
            val open = if (selected == 0) BinaryFunction { items, index -> watching.setValue(ReviewState(index as Int, items as List<*>)) }
            else BinaryFunction { items, index ->
                val id = ((items as List<*>)[index as Int] as ChannelItem).id
                // A missing playlist or section, or an id the section no longer has, leaves opened
                // null, so nothing opens.
                val section = catalog.currentPlaylist?.let { if (selected == 1) it.movies else it.series }
                opened.setValue(section?.items?.firstOrNull { it.id == id })
            }
            CatalogScreen.show(model, sessionDone.value, open, UnaryCallback { item ->
                val id = (item as ChannelItem).id
                // Live channels are locked by id. Films and series are locked in their type's set,
                // taken from LOCK_TYPES by tab index.
                if (selected == 0) parental.setChannelLocked(id, true) else parental.updateLockedSet(LOCK_TYPES[selected], listOf(id), true)
            }, composer)
        }
        if (TABS[selected] == R.string.settings) {
            Strings.SettingsScreen(appState, updating.value as Boolean, lastUpdated.value as Long?, Action {
                // reloadCatalog returns normally after a failed load, so updating goes false after
                // a failure too.
                scope.launch {
                    updating.setValue(true)
                    reloadCatalog(catalog, forced = true, lastUpdated)
                    updating.setValue(false)
                }
                Unit
            }, reload, Action {
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = TaskContinuation(appState, null, 6) as suspend CoroutineScope.() -> Unit)
                Unit
            }, parentalItems(catalog), parentalChannel(catalog), Action { adding.setValue(true) }, composer, 0)
        }
        // Ends the group begun for the tab.
        composer.endGroup(false)
        return Unit
    }

    /** Loads the active playlist's catalog again; a failed load keeps what was there. */
    private suspend fun reloadCatalog(catalog: CatalogRepository, forced: Boolean, lastUpdated: MutableStateHolder) {
        try {
            catalog.refreshPlaylist(forced)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failed: Exception) {
            // A failure keeps the old timestamp, so the shown time moves only after a load that
            // succeeds.
            return
        }
        lastUpdated.setValue(catalog.getCatalogTimestamp())
    }

    /** Parental control's lookup of a content type's items in the loaded catalog, as ChannelEntry (id and name). */
    private fun parentalItems(catalog: CatalogRepository) = UnaryCallback { type ->
        val playlist = catalog.currentPlaylist
        // A missing playlist or section gives an empty list, never null.
        when (type as ChannelType) {
            ChannelType.Live -> playlist?.live?.channels?.map { ChannelEntry(it.id, it.name) }
            ChannelType.Movies -> playlist?.movies?.items?.map { ChannelEntry(it.id, it.name) }
            ChannelType.Series -> playlist?.series?.items?.map { ChannelEntry(it.id, it.name) }
        } ?: emptyList<ChannelEntry>()
    }

    /** Parental control's lookup of a live channel by id: its number (place in the list, from 1) and name; null when it is gone. */
    private fun parentalChannel(catalog: CatalogRepository) = UnaryCallback { id ->
        val channels = catalog.currentPlaylist?.live?.channels.orEmpty()
        val index = channels.indexOfFirst { it.id == id }
        // Numbers start at 1: index 0 is channel 1.
        if (index < 0) null else HostTypeOption(index + 1, channels[index].name)
    }

    /**
     * Keeps a value in the composer's current slot across recompositions. Slots match by position,
     * so these calls must run in the same order on every pass.
     */
    private fun <T> remember(composer: UiComposer, init: () -> T): T {
        var value = composer.rememberedValue()
        // Only a never-written slot runs init. A stored null is kept and not computed again.
        if (value === Slots.EMPTY) {
            value = init()
            composer.updateRememberedValue(value)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    companion object {
        /**
         * The order sets the tab index: 0 live, 1 films, 2 series, 3 settings. ContentFactory's
         * kind and LOCK_TYPES rely on it.
         */
        private val TABS = intArrayOf(R.string.live_tv, R.string.movies, R.string.series, R.string.settings)
        /**
         * Indexed by tab, so it must follow the first three entries of TABS.
         */
        private val LOCK_TYPES = arrayOf(ChannelType.Live, ChannelType.Movies, ChannelType.Series)
    }
}

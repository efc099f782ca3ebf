package unnamed

import app.briteto.player.R
import kotlinx.coroutines.flow.first

/**
 * The Live TV, Movies and Series tabs over their view model (DataViewModel, or CatalogViewModel for films and series): the
 * category choice (favourites, recent, all, then the catalog's categories) and the list of the chosen one (ActionDispatcher
 * kinds 0 and 8), or the loading, empty (no active playlist) or error state. A row's click stores the item as recent and hands
 * the category's list and the row's place in it to onOpen; a row's lock button hands the item to onLock.
 */
object CatalogScreen {
    @JvmStatic
    fun show(model: DataViewModel, sessionDone: Any?, onOpen: BinaryFunction, onLock: UnaryCallback, composer: UiComposer) {
        val state = ComposeFlows.collectAsState(model.uiState, composer).value
        // Back on the tab, or once the start-up session is done: a list of another playlist than the active one, or one that
        // did not load, loads again. A load still running when the session is done (it may have gone without the token) is
        // awaited first.
        CoroutineScopes.launchedEffect2(model, sessionDone, BinaryFunction { _, continuation ->
            SuspendCalls.run(continuation) {
                // Only a Boolean true counts as done. first suspends until loadState leaves
                // Loading, so a load that is still running decides the outcome, not the stale
                // Loading.
                val settled = if (sessionDone == true && state is DataUiState.Loading) model.loadState.first { it !is DataUiState.Loading } else state
                // When there is no current playlist, the id is compared against null.
                val loadedOther = settled is CatalogState && settled.catalog.playlistId != model.repository.currentPlaylist?.id
                // The effect reloads with refresh(false); the retry button below uses
                // refresh(true).
                if (loadedOther || settled === DataUiState.EMPTY || settled is DataUiState.Failed) model.refresh(false)
            }
        }, composer)
        when (state) {
            is CatalogState -> {
                // Choosing a chip changes only the selected group; the list below follows uiState.
                val select = UnaryCallback { id -> model.selectedGroup.updateState(null, id) }
                val label = UnaryCallback { id -> categoryLabel(id as String, composer) }
                LazyLists.lazyList(null, ActionDispatcher(state.allCategories, state.selectedCategoryId, select, label, 0), composer)
                // An empty category shows a message instead of an empty list.
                if (state.getCategoryItems().isEmpty()) {
                    text(R.string.list_no_items, composer)
                } else {
                    val open = BinaryFunction { items, index ->
                        val item = (items as List<*>)[index as Int] as ChannelItem
                        // The recent write is launched and not awaited, so onOpen runs at once and
                        // the write may finish after it.
                        BuildersKt.launch(UiExtensions.viewModelScope(model), null, BinaryFunction { _, continuation ->
                            model.preferences.dataStore.updateData(UpdateBlock(WriteRequest(2, item.id, null), null, 2), continuation)
                        }, 3)
                        onOpen.invoke(items, index)
                    }
                    LazyLists.lazyList(null, ActionDispatcher(state, open, model, onLock), composer)
                }
            }
            is DataUiState.Failed -> {
                text(R.string.list_load_error, composer)
                TextHelpers.text(state.message, null, AppColors.error, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                // Retry calls refresh(true), unlike the automatic reload's refresh(false).
                ButtonHelpers.primaryButton(Action { model.refresh(true) }, ModifierRoot.INSTANCE, true, null, null, null, null, null,
                    ComposableContent(R.string.retry, false, { _: Any?, buttonComposer: Any?, _: Any? ->
                        text(R.string.retry, buttonComposer as UiComposer)
                    }), composer, 0, 0)
            }
            // EMPTY is matched by equality, and Empty keeps Object's equality, so only that one
            // instance counts as empty.
            DataUiState.EMPTY -> text(R.string.list_no_playlist, composer)
            else -> text(R.string.list_loading, composer)
        }
    }

    /**
     * These three ids are reserved: a real category with one of these names would show the
     * built-in label.
     */
    private fun categoryLabel(id: String, composer: UiComposer): String = when (id) {
        "__favorites__" -> StringRes.string(R.string.favorites, composer)
        "__recent__" -> StringRes.string(R.string.recent, composer)
        "__all__" -> StringRes.string(R.string.all_items, composer)
        else -> id
    }

    private fun text(res: Int, composer: UiComposer) {
        TextHelpers.text(StringRes.string(res, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}

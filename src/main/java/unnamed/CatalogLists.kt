package unnamed

import kotlinx.coroutines.CancellationException

/** A row of the Live TV, Movies and Series lists: a live channel, a film or a series (number: its place in the whole list, from 1). */
data class ChannelItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val logo: String?,
    @JvmField val number: Int,
    @JvmField val categories: List<String>,
    @JvmField val url: String?
)

/** Films or series: the catalog's items of that type (ContentFactory kinds 1 and 2). */
enum class CatalogType(@JvmField val type: ContentType) {
    Movie(ContentType.Movie),
    Series(ContentType.Series)
}

/** A loaded list: the playlist it came from, its items (allItems, lazily) and by category, and its category names. */
class CatalogSource(@JvmField val playlistId: Int, private val items: List<ChannelItem>, providerCategories: List<String>) {
    @JvmField
    val allItems = LazyValue { items }

    /**
     * LinkedHashMap keeps categories in first-seen order; an item in several categories appears in
     * each of their lists.
     */
    @JvmField
    val itemsByCategory: Map<String, List<ChannelItem>> = LinkedHashMap<String, MutableList<ChannelItem>>().also { map ->
        for (item in items) for (category in item.categories) map.getOrPut(category) { ArrayList() }.add(item)
    }

    /** The provider's category names that have items, in its order, then those only the items name. */
    @JvmField
    val categories: List<String> = (providerCategories + itemsByCategory.keys).distinct().filter { it in itemsByCategory }

    /**
     * Kept so without() can rebuild from the provider's full order. For example, provider
     * categories [News, Sport, Kids], with items only in Sport and Music, give categories [Sport,
     * Music]: distinct drops repeats, and the filter drops categories with no items.
     */
    private val providerCategories = providerCategories

    /** The same list without the given ids. */
    fun without(locked: Set<*>): CatalogSource =
        if (locked.isEmpty()) this else CatalogSource(playlistId, items.filter { it.id !in locked }, providerCategories)

    companion object {
        // Each live channel has exactly one category; number is the 1-based position in the
        // provider's list, so the third channel gets 3.
        fun live(id: Int, section: LiveSection) = CatalogSource(id, section.channels.mapIndexed { index, channel ->
            ChannelItem(channel.id, channel.name, channel.logo, index + 1, listOf(channel.category), channel.url)
        }, section.categories)

        // Numbers are set here, before any filtering, so an item keeps its number when without()
        // removes others.
        fun vod(id: Int, section: VodSection) = CatalogSource(id, section.items.mapIndexed { index, item ->
            ChannelItem(item.id, item.name, item.logo, index + 1, item.categories, item.url)
        }, section.categories)
    }
}

/** An empty category's list. */
object NoItems : AbstractList<Any?>(), RandomAccess {
    override val size: Int get() = 0
    /**
     * With size 0, every index is out of range.
     */
    override fun get(index: Int): Any? = throw IndexOutOfBoundsException("NoItems has no item $index")
}

object InitialStates {
    /** The load state before a load ends: the screen shows it as loading. */
    @JvmField
    val DEFAULT: Any = DataUiState.INITIAL
}

/** The films' or the series' view model: DataViewModel over the catalog's items of its type, with no channel locks. */
class CatalogViewModel(repository: CatalogRepository, preferences: ChannelPreferences, @JvmField val type: CatalogType, locked: FlowSource) :
    DataViewModel(repository, preferences, locked, CoroutineUtils.createState(emptySet<String>()))

/** CatalogState's lazy lists (mode 0 favourites, 1 recent, 2 all): the ids in the state's sets, as the catalog's items. */
class StateListLoader(private val state: CatalogState, private val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        val items = state.catalog.allItems.getValue() as List<ChannelItem>
        // Any mode other than 0 and 2 reads the recents.
        if (mode == 2) return items
        val byId = items.associateBy { it.id }
        val ids: Iterable<*> = if (mode == 0) state.favorites else state.recents
        // Keeps the order of the id set and skips ids no longer in the catalog.
        return ids.mapNotNull { byId[it] }
    }
}

/** DataViewModel's refresh (launched in its scope): the active playlist's list of the model's type into loadState; forced reloads. */
class DataRefreshJob(private val model: DataViewModel, private val forced: Boolean, completion: Continuation?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = SuspendCalls.run(continuation) { load() }

    private suspend fun load() {
        val state: Any = try {
            if (model is CatalogViewModel) {
                // currentPlaylist!! throws NullPointerException if it is null; that lands in the
                // generic catch and becomes Failed.
                val section = model.repository.getContentList(model.type.type, forced)
                CatalogSource.vod(model.repository.currentPlaylist!!.id, section)
            } else {
                val section = model.repository.getPlaylist(forced)
                CatalogSource.live(model.repository.currentPlaylist!!.id, section)
            }
        } catch (cancelled: CancellationException) {
            // Rethrown before the generic catch, so a cancelled refresh writes no state.
            throw cancelled
        } catch (none: NoActivePlaylistException) {
            // Having no active playlist gives an empty list, not an error.
            DataUiState.EMPTY
        } catch (failed: Exception) {
            // A failure without a message shows its class name, for example
            // SocketTimeoutException.
            DataUiState.Failed(failed.message ?: failed.javaClass.simpleName)
        }
        model.loadState.updateState(null, state)
    }
}

/** DataViewModel's first combine (a suspend lambda of arity 4): a loaded list without the locked ids, with those ids. */
class LoadCombiner(arity: Int, completion: Continuation?) : BaseContinuation(arity, completion), CombineTransform,
    Function4<Any?, Any?, Any?, Any?, Any?> {
    private var load: Any? = null
    private var locked: Any? = null
    private var lockedChannels: Any? = null

    override fun invoke(load: Any?, locked: Any?, lockedChannels: Any?, continuation: Any?): Any? {
        // Each call works on a fresh instance from create, so concurrent emissions don't share
        // captured values.
        val step = create(continuation as Continuation, null) as LoadCombiner
        step.load = load
        step.locked = locked
        step.lockedChannels = lockedChannels
        return step.invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation, value: Any?): Continuation = LoadCombiner(arity, continuation)

    override fun invokeSuspend(result: Any?): Any? {
        // Any state that is not a loaded list, such as initial, empty or failed, passes through
        // unchanged.
        val source = load as? CatalogSource ?: return load
        // Ids locked by either source are removed; the union is also passed on beside the list.
        val ids = (locked as Set<*>) + (lockedChannels as Set<*>)
        return Pair(source.without(ids), ids)
    }
}

/** DataViewModel's ui combine (a suspend lambda of arity 5): the ready state once loaded, else the load state as it is. */
class UiCombiner(arity: Int, completion: Continuation?) : BaseContinuation(arity, completion), CombineMapper,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    private val values = arrayOfNulls<Any?>(4)

    override fun invoke(loaded: Any?, favorites: Any?, recents: Any?, selected: Any?, continuation: Any?): Any? {
        val step = create(continuation as Continuation, null) as UiCombiner
        arrayOf(loaded, favorites, recents, selected).copyInto(step.values)
        return step.invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation, value: Any?): Continuation = UiCombiner(arity, continuation)

    override fun invokeSuspend(result: Any?): Any? {
        // Until the first combine yields a Pair, the load state itself is the UI state.
        val loaded = values[0] as? Pair<*, *> ?: return values[0]
        val catalog = loaded.first as CatalogSource
        // The three fixed entries always lead, in this order, ahead of the catalog's categories.
        val categories = listOf("__favorites__", "__recent__", "__all__") + catalog.categories
        return CatalogState(catalog, categories, loaded.second as Set<*>, values[1] as Set<*>, values[2] as List<*>, values[3] as String)
    }
}

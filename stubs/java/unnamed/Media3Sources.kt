// Stand-in for Media3's media items and sources, the OkHttp data source factory and the track selection parameters, as
// Media3PlayerAdapter builds them (see Media3Player.kt for what the player does with them). Called members only.
package unnamed

import android.net.Uri
import java.util.Random
import okhttp3.OkHttpClient

/** OkHttpDataSource.Factory over the app's client: its user agent and default request properties (HeaderStore). */
class HttpSourceFactory(private val client: OkHttpClient) {
    @JvmField var userAgent: String? = null
    @JvmField val store: Any = HeaderStore()

    /** Opens the URL and reads its first bytes; the stated length, or -1. An HTTP error status throws HttpStatusError. */
    fun open(uri: Uri): Long {
        val request = okhttp3.Request.Builder().url(uri.toString())
        synchronized(store) { (store as HeaderStore).map.forEach { (name, value) -> request.header(name, value) } }
        userAgent?.let { request.header("User-Agent", it) }
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpStatusError(response.code)
            val body = response.body
            body.byteStream().read(ByteArray(188))
            return body.contentLength()
        }
    }
}

/** HttpDataSource.RequestProperties. */
class HeaderStore {
    @JvmField var cached: Map<String, String>? = null
    @JvmField val map = HashMap<String, String>()
}

/** DefaultMediaSourceFactory: a source for an item, read through the data source factory. */
class SourceFactory(private val factory: HttpSourceFactory, parsers: ParserFactory) {
    fun create(entry: MediaEntry) = BaseSource(factory, entry)
}

/** DefaultExtractorsFactory. */
class ParserFactory

/** A media source: the item and the data source factory that reads it. */
class BaseSource(@JvmField val factory: HttpSourceFactory, @JvmField val entry: MediaEntry)

/** MediaSourceList.MediaSourceHolder. */
class SourceHolder(@JvmField val source: BaseSource, useLazyPreparation: Boolean) {
    @JvmField val uid = Any()
}

/** MediaSourceInfoHolder. */
class SourceInfo(@JvmField val uid: Any, @JvmField val source: BaseSource)

/** The set-media-sources message to the playback thread. */
class SetSourcesMessage(@JvmField val holders: List<Any?>, @JvmField val shuffle: Shuffle, @JvmField val index: Int, @JvmField val startUs: Long)

/** ShuffleOrder.DefaultShuffleOrder. */
class Shuffle(@JvmField val order: IntArray, @JvmField val random: Random) {
    constructor(random: Random) : this(IntArray(0), random)

    /**
     * New indices 0 to count-1 go first, in order, and the old ones shift up by count; Media3
     * inserts new indices at random places.
     */
    fun cloneAndInsert(count: Int) = Shuffle(IntArray(count) { it } + order.map { it + count }, Random(random.nextLong()))
}

/** PlaylistTimeline: one period per source holder. */
class Window(holders: List<Any?>, shuffle: Shuffle) : MediaTimeline() {
    @JvmField val childCount = holders.size

    init {
        holders.forEach { periodUids.add((it as? SourceInfo)?.uid ?: (it as SourceHolder).uid) }
    }

    /**
     * The default position is always 0 here, unlike Media3, which gives the window's own default
     * position.
     */
    fun getWindow(index: Int, window: WindowInfo, defaultPositionProjectionUs: Long) = window.also { it.defaultPositionUs = 0L }
}

/** Timeline.Window. */
class WindowInfo {
    @JvmField var defaultPositionUs = 0L
}

/** MediaItem: its id, clipping, local configuration (the URI and MIME type), live settings, metadata and request metadata. */
class MediaEntry(
    @JvmField val mediaId: String, @JvmField val clipping: ClippingSettings, @JvmField val localConfiguration: LocalSettings?,
    @JvmField val live: LiveSettings, @JvmField val metadata: MediaMetadataInfo, @JvmField val requestMetadata: RequestInfo
)

/** MediaItem.LocalConfiguration. */
class LocalSettings(
    @JvmField val uri: Uri, @JvmField val mimeType: String?, @JvmField val drm: Any?, @JvmField val streamKeys: List<*>,
    @JvmField val subtitles: FrozenList, @JvmField val imageDurationMs: Long
)

/** MediaItem.ClippingConfiguration and its builder. */
class ClippingBuilder

class ClippingSettings(builder: ClippingBuilder)

/** MediaItem.LiveConfiguration and its builder. */
class LiveSettingsBuilder

class LiveSettings(builder: LiveSettingsBuilder)

/** MediaMetadata. */
class MediaMetadataInfo {
    companion object {
        @JvmField val EMPTY = MediaMetadataInfo()
    }
}

/** MediaItem.RequestMetadata. */
class RequestInfo {
    companion object {
        @JvmField val EMPTY = RequestInfo()
    }
}

/** ImmutableList as the current tracks' groups. */
class RuleList(items: List<Any?>) : AbstractList<Any?>() {
    private val items = items.toList()

    override val size get() = items.size

    override fun get(index: Int) = items[index]

    companion object {
        @JvmField val EMPTY_CURSOR = EmptyListHolder()
    }
}

/** ImmutableList's empty iterator. */
class EmptyListHolder

/** Tracks: the current track groups. */
class TrackInfo(@JvmField val groups: RuleList)

/** Tracks.Group: a track group. */
class TrackGroupEntry(@JvmField val group: TrackGroupInfo)

/** TrackGroup: its formats. */
class TrackGroupInfo(@JvmField val formats: Array<TrackFormat>)

/** Format: its language. */
class TrackFormat(@JvmField val language: String?)

/** TrackSelectionOverride: a track of a group. */
class TrackOverride(@JvmField val group: TrackGroupInfo, @JvmField val trackIndex: Int)

/** The track selector with its parameters. */
class TrackSelector {
    @JvmField var parameters = PlaybackCommand(PlaybackCommandBuilder(null))
}

/** TrackSelectionParameters: the disabled track types, the overrides and the preferred text language. */
class PlaybackCommand(builder: PlaybackCommandBuilder) {
    @JvmField val disabledTypes: Set<Int> = builder.disabledTypes.toSet()
    @JvmField val overrides: List<TrackOverride> = builder.overrides.toList()
    @JvmField val textLanguage: String? = builder.textLanguage
}

/** TrackSelectionParameters.Builder. */
class PlaybackCommandBuilder(from: PlaybackCommand?) {
    internal val disabledTypes = from?.disabledTypes.orEmpty().toMutableSet()
    internal val overrides = from?.overrides.orEmpty().toMutableList()
    internal var textLanguage = from?.textLanguage

    /** clearOverridesOfType. */
    fun add(trackType: Int) {
        // Clears every override, whatever trackType is; Media3 drops only the overrides of that
        // track type.
        overrides.clear()
    }

    /** setTrackTypeDisabled. */
    fun setFlag(trackType: Int, disabled: Boolean) {
        if (disabled) disabledTypes.add(trackType) else disabledTypes.remove(trackType)
    }

    /** setOverrideForType. */
    fun setItem(override: TrackOverride) {
        // Appends, so earlier overrides stay; Media3's setOverrideForType replaces any override of
        // the same track type.
        overrides.add(override)
    }

    /** setPreferredTextLanguage(null). */
    fun clearItem() {
        textLanguage = null
    }

    /** setPreferredTextLanguage. */
    fun setUri(language: String) {
        textLanguage = language
    }
}

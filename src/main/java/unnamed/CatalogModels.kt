package unnamed

/** The kinds of catalog items; key is the catalog file's contentType and the prefix of a film's or series' id. */
enum class ContentType(@JvmField val key: String) {
    /**
     * A catalog item's contentType must equal a key exactly, case included; an item with any other
     * value has a null type.
     */
    Live("live"),
    Movie("movie"),
    Series("series")
}

/** A loaded playlist: its id, live channels, films and series. */
data class PlaylistRecord(@JvmField val id: Int, @JvmField val live: LiveSection, @JvmField val movies: VodSection, @JvmField val series: VodSection)

/** The live channels of a playlist with the provider's live category names. */
data class LiveSection(@JvmField val channels: List<LiveChannel>, @JvmField val categories: List<String>)

/** The films or the series of a playlist with the provider's category names for them. */
data class VodSection(@JvmField val items: List<AttachmentMetadata>, @JvmField val categories: List<String>)

/** A live channel: id (the provider's, else its URL), name, logo (null when blank), category name and stream URL. */
data class LiveChannel(@JvmField val id: String, @JvmField val name: String, @JvmField val logo: String?, @JvmField val category: String, @JvmField val url: String)

/** A film or a series, as DispatchFunction2 mode 7 maps it from the catalog file's item. */
data class AttachmentMetadata(
    @JvmField val id: String,
    @JvmField val serverId: String?,
    @JvmField val kind: ContentType,
    @JvmField val name: String,
    @JvmField val logo: String?,
    @JvmField val categories: List<String>,
    @JvmField val url: String?,
    @JvmField val rating: String?,
    @JvmField val plot: String?,
    @JvmField val genre: String?,
    @JvmField val releaseDate: String?,
    @JvmField val added: Long?
)

/** The item's kind by its contentType; null for a kind the app does not show. */
val ContentItemDto.type: ContentType?
    get() = ContentType.entries.firstOrNull { it.key == contentType }

/**
 * The id falls back to the URL when stringOrNull gives null; a blank logo becomes null.
 */
fun ContentItemDto.toLiveChannel() = LiveChannel(stringOrNull(id) ?: url, name, logo.ifBlank { null }, category, url)

object CatalogMapper {
    /** The items of one kind, mapped by DispatchFunction2 mode 7 with the kind's key as the id prefix. */
    fun buildSection(entries: List<ContentItemDto>, type: ContentType, categories: List<String>): VodSection {
        // One mapper serves the whole section, with the kind's key as the id prefix.
        val mapper = DispatchFunction2(7, type.key, type)
        // Items of other kinds, and items with an unknown contentType (a null type), are dropped.
        return VodSection(entries.filter { it.type == type }.map { mapper.invoke(it) as AttachmentMetadata }, categories)
    }
}

/** What a series' detail is asked for with: the listed item's provider id and what the list already knows of it. */
data class SeriesRequest(
    @JvmField val id: String?,
    @JvmField val name: String,
    @JvmField val cover: String?,
    @JvmField val categoryName: String?,
    @JvmField val categoryId: String?,
    @JvmField val plot: String?,
    @JvmField val rating: String?
)

data class SeriesInfo(
    @JvmField val name: String,
    @JvmField val image: String?,
    @JvmField val categoryName: String?,
    @JvmField val categoryId: String?,
    @JvmField val backdropPath: String?,
    @JvmField val genre: String?,
    @JvmField val plot: String?,
    @JvmField val rating: String?,
    @JvmField val releaseDate: String?,
    /** The provider's running time of an episode, when it tells one; the detail page's info row shows it after the genre. */
    @JvmField val runTime: String?
)

data class Episode(
    @JvmField val season: Int,
    @JvmField val number: Int,
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val image: String?,
    @JvmField val url: String
)

/**
 * seasons is computed once, at construction. For example, episodes in seasons 2, 1, 2 give [1, 2].
 */
data class SeriesDetail(@JvmField val info: SeriesInfo, @JvmField val episodes: List<Episode>) {
    /** The seasons the episodes are in, in order: the detail page's season choice. */
    @JvmField
    val seasons: List<Int> = episodes.map { it.season }.distinct().sorted()
}

/**
 * A field-for-field copy, except that cover becomes image.
 */
fun toSeriesInfo(dto: SeriesInfoDto) = SeriesInfo(
    dto.name, dto.cover, dto.categoryName, dto.categoryId, dto.backdropPath, dto.genre, dto.plot, dto.rating, dto.releaseDate, dto.runTime
)

/** The backend refuses this device (HTTP 403): its access has ended or it is blocked. Not an IOException, so no fallback hides it. */
class DeviceAccessDeniedException(message: String) : RuntimeException(message)

/** The backend lists no active playlist for this device. */
class NoActivePlaylistException(message: String) : RuntimeException(message)

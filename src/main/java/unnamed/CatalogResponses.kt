package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The backend's list of the device's playlists (GET api/v1/playlists). */
@Serializable
data class PlaylistsResponse(val playlists: List<PlaylistSummary> = emptyList())

/** A playlist as the backend lists it; active is 1 while it can be used. */
@Serializable
data class PlaylistSummary(
    val id: Int,
    val name: String = "",
    val active: Int = 0,
    @SerialName("expires_at") val expiresAt: String? = null
)

/** One playlist's source (GET api/v1/playlists/{id}): an Xtream server with its login, or an M3U URL. */
@Serializable
data class PlaylistInfoResponse(val success: Boolean = false, val playlist: PlaylistInfo? = null)

/**
 * Every field defaults to null, so an answer for either kind of source decodes with the other
 * kind's fields left null.
 */
@Serializable
data class PlaylistInfo(
    val server: String? = null,
    val username: String? = null,
    val password: String? = null,
    val url: String? = null
)

/** An Xtream login: the server without a trailing slash, the username and the password. */
data class ApiCredentials(val server: String, val username: String, val password: String)

/** The cached category names of a playlist, by kind. */
@Serializable
data class Categories(val liveCategories: List<String>, val movieCategories: List<String>, val seriesCategories: List<String>)

/** One category of an Xtream get_*_categories answer. */
@Serializable
data class CategoryItem(@SerialName("category_name") val name: String = "")

/** The backend's catalog file of a playlist. */
@Serializable
data class CatalogPayload(val items: List<@Serializable(with = ContentItemDtoSerializer::class) ContentItemDto> = emptyList())

/** The backend's series detail (GET api/v1/series/{id}): the series' info, if the provider has it, and its episodes. */
@Serializable
data class SeriesInfoResponse(
    val info: SeriesInfoDto? = null,
    val episodes: List<@Serializable(with = EpisodeDtoSerializer::class) EpisodeDto> = emptyList()
)

/**
 * Every field has a default, so a provider info missing any key still decodes; name falls back to
 * an empty string rather than null.
 */
@Serializable
data class SeriesInfoDto(
    val name: String = "",
    val cover: String? = null,
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("backdrop_path") val backdropPath: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val rating: String? = null,
    val releaseDate: String? = null,
    @SerialName("episode_run_time") val runTime: String? = null
)

/** The device's playlists with their provider accounts (GET api/v2/playlists). */
@Serializable
data class SourcesResponse(@SerialName("success") val isOk: Boolean = false, val items: List<SourceItem> = emptyList())

/** A playlist with its name, the provider account's expiry (ISO date) and its connections, when the provider tells them. */
@Serializable
data class SourceItem(
    @SerialName("id") val itemId: Int,
    @SerialName("name") val title: String = "",
    @SerialName("expires_at") val link: String? = null,
    @SerialName("connections") val extra: Int? = null
)

/** A new playlist (POST api/v1/playlists): an M3U URL (source_type m3u_url) or an Xtream server with its login (xtream). */
@Serializable
data class AddSourceRequest(
    @SerialName("name") val sourceName: String,
    @SerialName("source_type") val sourceType: String,
    @SerialName("m3u_url") val m3uUrl: String? = null,
    @SerialName("xtream_server") val xtreamServer: String? = null,
    @SerialName("xtream_username") val xtreamUser: String? = null,
    @SerialName("xtream_password") val xtreamPassword: String? = null
)

/*
 * Loads and caches one device's playlist data from a backend and from the IPTV provider behind it.
 * resolveActivePlaylistId chooses which playlist is in use, and refreshPlaylist loads it under
 * loadMutex, keeping the result in currentPlaylist. setSelectedPlaylistId and deletePlaylist take
 * the same lock to clear that state. Categories are cached as JSON files under cacheDir, and the
 * cached copy stands in when the provider cannot be reached. Provider calls are built from the
 * Xtream credentials in the playlist info and go to player_api.php.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CatalogRepository(
    val api: HttpService,
    val cacheDir: File,
    @JvmField val preferences: Preferences,
    private val httpClient: OkHttpClient?,
    val catalogMaxAge: () -> Long?
) {
    /**
     * Serializes refreshPlaylist with the methods that reset currentPlaylist, so a load cannot
     * finish after a reset and bring back a stale playlist.
     */
    val loadMutex = Mutex()
    /**
     * Null until the first load and again after each reset. getCatalogTimestamp reads it without
     * taking the lock.
     */
    @JvmField var currentPlaylist: PlaylistRecord? = null

    suspend fun resolveActivePlaylistId(): Int {
        // A network failure falls back to the last id that resolved successfully, and rethrows if
        // none was stored.
        val response = try {
            api.getPlaylists()
        } catch (e: IOException) {
            // Offline: reuse the last playlist that was resolved successfully
            preferences.getString(KEY_LAST_PLAYLIST_ID)?.toIntOrNull()?.let { return it }
            throw e
        }
        // A 403 is checked before the non-success fallback, so a denied device never gets the
        // stored id.
        if (response.code() == 403) throw DeviceAccessDeniedException("Device access denied")
        if (!response.isSuccessful) {
            preferences.getString(KEY_LAST_PLAYLIST_ID)?.toIntOrNull()?.let { return it }
            throw IOException("HTTP ${response.code()} for /playlists")
        }
        val playlists = json.decodeFromString(
            PlaylistsResponse.serializer(),
            response.body()?.string() ?: ""
        ).playlists
        val selectedId = preferences.getString(KEY_SELECTED_PLAYLIST_ID)?.toIntOrNull()
        // Prefers the selected playlist if it is active, else the first active one. Example:
        // playlists 3 and 5 are both active; selected 5 gives 5, selected 9 gives 3.
        val active = playlists
            .firstOrNull { it.active == 1 && selectedId == it.id }
            ?: playlists.firstOrNull { it.active == 1 }
        if (active != null) {
            preferences.putString(KEY_LAST_PLAYLIST_ID, active.id.toString())
            return active.id
        }
        // Clears the stored id so a later offline call cannot fall back to a playlist that is no
        // longer active.
        preferences.putString(KEY_LAST_PLAYLIST_ID, null)
        throw NoActivePlaylistException("No active playlist")
    }

    suspend fun loadCategories(playlistId: Int, forceRefresh: Boolean): Categories {
        val file = File(cacheDir, "categories_$playlistId.json")
        // A missing or unparsable cache file becomes null instead of an error.
        val cached = runCatching { json.decodeFromString(Categories.serializer(), file.readText()) }.getOrNull()
        if (!forceRefresh && cached != null) return cached
        val remote = fetchCategories(playlistId)
            ?: return cached ?: Categories(emptyList(), emptyList(), emptyList())
        // A failed cache write is ignored, and the fresh data is still returned.
        runCatching {
            file.writeText(json.encodeToString(Categories.serializer(), remote))
        }
        return remote
    }

    suspend fun downloadChannels(playlistId: Int, target: File) {
        val response = api.fetchCatalog(playlistId)
        if (response.code() == 403) throw DeviceAccessDeniedException("Device access denied")
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IOException("HTTP ${response.code()} for channels of playlist $playlistId")
        }
        // The body is streamed into a ".tmp" sibling and moved onto target only by the rename.
        val temp = File(target.parentFile, "${target.name}.tmp")
        body.byteStream().use { input -> temp.outputStream().use { output -> input.copyTo(output) } }
        if (!temp.renameTo(target)) {
            throw IOException("Could not write ${target.path}")
        }
    }

    suspend fun fetchCategories(playlistId: Int): Categories? {
        // Returns null, never throws, when there is no HTTP client, when the info call fails, when
        // the info has no playlist or credentials, or when all three lists come back empty.
        val client = httpClient ?: return null
        val info = try {
            val response = api.fetchPlaylistInfo(playlistId)
            if (!response.isSuccessful) return null
            json.decodeFromString(
                PlaylistInfoResponse.serializer(),
                response.body()?.string() ?: ""
            ).playlist ?: return null
        } catch (e: IOException) {
            return null
        }
        val password = info.password
        val username = info.username
        val server = info.server
        // The explicit server, username and password are used only when all three are non-blank.
        val credentials = if (!server.isNullOrBlank() && !username.isNullOrBlank() && !password.isNullOrBlank()) {
            ApiCredentials(server.trimEnd('/'), username, password)
        } else {
            // Otherwise take the credentials from the query of the playlist URL
            info.url?.toHttpUrlOrNull()?.let { url ->
                url.queryParameter("username")?.let { user ->
                    url.queryParameter("password")?.let { pass ->
                        val port = if (url.port != HttpUrl.defaultPort(url.scheme)) ":${url.port}" else ""
                        ApiCredentials("${url.scheme}://${url.host}$port", user, pass)
                    }
                }
            }
        } ?: return null
        // The three category lists are fetched one after another, and each fails to an empty list
        // on its own.
        val live = fetchCategoryNames(credentials, client, "get_live_categories")
        val movies = fetchCategoryNames(credentials, client, "get_vod_categories")
        val series = fetchCategoryNames(credentials, client, "get_series_categories")
        return if (live.isNotEmpty() || movies.isNotEmpty() || series.isNotEmpty()) {
            Categories(live, movies, series)
        } else {
            null
        }
    }

    fun getCatalogTimestamp(): Long? {
        val playlist = currentPlaylist ?: return null
        // The timestamp comes from the catalog file named after the loaded playlist's id. It is
        // null when nothing is loaded or the file is missing.
        val file = File(cacheDir, "catalog_${playlist.id}.json")
        return if (file.exists()) file.lastModified() else null
    }

    /**
     * Returns only the live part of the loaded playlist and shares its caching and locking.
     */
    suspend fun getPlaylist(forceRefresh: Boolean) = refreshPlaylist(forceRefresh).live

    suspend fun refreshPlaylist(forceRefresh: Boolean): PlaylistRecord {
        // withLock is inline, so the early return of the cached value still releases the lock. A
        // caller that waits here while another is loading gets that caller's result.
        return loadMutex.withLock {
            val cached = currentPlaylist
            if (!forceRefresh && cached != null) return cached
            // Only this loader runs on the IO dispatcher; forceRefresh is passed on to it.
            val loaded = withContext(Dispatchers.IO) { CatalogLoader(this@CatalogRepository, forceRefresh).load() }
            currentPlaylist = loaded
            loaded
        }
    }

    suspend fun fetchSeriesInfo(request: SeriesRequest): SeriesInfo? {
        // A request without an id yields null without calling the backend. A null response or
        // missing info also yields null.
        val seriesId = request.id ?: return null
        return withContext(Dispatchers.IO) { api.seriesInfo(seriesId) }
            ?.info
            ?.let(::toSeriesInfo)
    }

    /**
     * Holding the lock makes a load that is already running finish first. The next refreshPlaylist
     * then reloads for the new selection.
     */
    suspend fun setSelectedPlaylistId(id: String) = loadMutex.withLock {
        preferences.putString(KEY_SELECTED_PLAYLIST_ID, id)
        currentPlaylist = null
    }

    suspend fun fetchSeriesDetail(request: SeriesRequest): SeriesDetail? {
        val seriesId = request.id ?: return null
        val response = withContext(Dispatchers.IO) { api.seriesInfo(seriesId) } ?: return null
        // Episodes with a blank URL are dropped.
        val episodes = response.episodes.mapNotNull { episode ->
            if (episode.url.isBlank()) {
                null
            } else {
                // The episode id becomes the key if present, else the URL's hash code. Example: id
                // "42" gives the id "ep:42".
                val key: Any = stringOrNull(episode.id) ?: episode.url.hashCode()
                // A missing or non-numeric season defaults to 1, and the episode number defaults
                // to 0.
                val season = stringOrNull(episode.season)?.toIntOrNull() ?: 1
                val number = stringOrNull(episode.episodeNum)?.toIntOrNull() ?: 0
                Episode(
                    season,
                    number,
                    "ep:$key",
                    stringOrNull(episode.name) ?: "",
                    stringOrNull(episode.logo),
                    episode.url
                )
            }
        }
        // Without provider info, the series info is built from the request's own fields. Fields
        // the request lacks stay null.
        val info = response.info?.let(::toSeriesInfo) ?: SeriesInfo(
            name = request.name,
            image = request.cover,
            categoryName = request.categoryName,
            categoryId = request.categoryId,
            backdropPath = null,
            genre = null,
            plot = request.plot,
            rating = request.rating,
            releaseDate = null,
            runTime = null
        )
        return SeriesDetail(info = info, episodes = episodes)
    }

    /** The device's playlists for Settings: SuspendLambdaBody mode 7 (the current list, else the legacy one) on the IO pool. */
    @Suppress("UNCHECKED_CAST")
    suspend fun listPlaylists(): List<PlaylistEntry> = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        Builders.withContext(Dispatchers.IO, SuspendLambdaBody(this, null, 7), continuation)
    } as List<PlaylistEntry>

    /** Adds an M3U or Xtream playlist (SuspendLambdaBody mode 5): Ok, Invalid when the backend refuses the form, else Failed. */
    suspend fun addPlaylist(form: LoginForm): ConnectionStatus = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        SuspendLambdaBody(form, this, null, 5).invoke(null, continuation)
    } as ConnectionStatus

    /**
     * Deletes a playlist on the backend, then, under the same lock as refreshPlaylist, forgets it as the selection and as the
     * loaded playlist and deletes its cached catalog file. A non-numeric id is Invalid; a failed or refused call is Failed.
     */
    suspend fun deletePlaylist(id: String): ConnectionStatus =
        suspendCoroutineUninterceptedOrReturn<Any?> { CatalogFileRemover(id, this, it).invokeSuspend(Unit) } as ConnectionStatus

    suspend fun getContentList(kind: ContentType, forceRefresh: Boolean) = refreshPlaylist(forceRefresh).let {
        // Any kind other than Movie returns the series list.
        if (kind == ContentType.Movie) it.movies else it.series
    }

    companion object {
        /**
         * Preference keys: the last successfully resolved playlist id, used offline, and the
         * user's chosen playlist id.
         */
        private const val KEY_LAST_PLAYLIST_ID = "catalog_last_playlist_id"
        private const val KEY_SELECTED_PLAYLIST_ID = "catalog_selected_playlist_id"

        @JvmStatic
        fun fetchCategoryNames(credentials: ApiCredentials, client: OkHttpClient, action: String): List<String> =
            runCatching {
                // Query parameters are added through the URL builder, which encodes them. A
                // malformed server string throws here and is caught by runCatching.
                val url = "${credentials.server}/player_api.php".toHttpUrl().newBuilder()
                    .addQueryParameter("username", credentials.username)
                    .addQueryParameter("password", credentials.password)
                    .addQueryParameter("action", action)
                    .build()
                val request = Request.Builder().url(url).build()
                // Any failure, whether network, HTTP or parsing, gives an empty list. Blank
                // category names are removed.
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        emptyList<String>()
                    } else {
                        json.decodeFromString(ListSerializer(CategoryItem.serializer()), response.body!!.string())
                            .map { it.name }
                            .filter { !it.isBlank() }
                    }
                }
            }.getOrDefault(emptyList())
    }

    /**
     * The channel's short guide: the programme airing now and the next ones, limit in all, from the IPTV provider of the
     * active playlist through its Xtream account (player_api.php's get_short_epg). Empty for a playlist without one, or when
     * the provider can't be reached.
     */
    suspend fun fetchShortEpg(streamId: String, limit: Int): List<ProgramDto> = withContext(Dispatchers.IO) {
        // Resolves the active playlist again on every call, so this follows the same fallback and
        // exception rules; runCatching turns those exceptions into an empty list.
        runCatching {
            val info = json.decodeFromString(
                PlaylistInfoResponse.serializer(), api.fetchPlaylistInfo(resolveActivePlaylistId()).body()?.string() ?: ""
            ).playlist
            // A missing username or password ends the call with an empty list.
            val url = "${info?.server?.trimEnd('/')}/player_api.php".toHttpUrl().newBuilder()
                .addQueryParameter("username", info?.username ?: return@runCatching emptyList())
                .addQueryParameter("password", info.password ?: return@runCatching emptyList())
                .addQueryParameter("action", "get_short_epg")
                .addQueryParameter("stream_id", streamId)
                .addQueryParameter("limit", limit.toString())
                .build()
            httpClient!!.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val listings = json.parseToJsonElement(response.body.string()).jsonObject["epg_listings"]
                if (listings == null) emptyList() else json.decodeFromJsonElement(ListSerializer(ProgramDto.Companion.serializer()), listings)
            }
        }.getOrDefault(emptyList())
    }
}

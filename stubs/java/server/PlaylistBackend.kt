// Stand-in for the app's backend's playlist part: the playlists of each device (list, add after checking the source, delete, info),
// the catalog file of a playlist built from its own source (the M3U at its URL, or the Xtream API at its server), and series detail.
package server

import com.sun.net.httpserver.HttpExchange
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import java.time.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class PlaylistBackend {
    private class Playlist(
        val id: Int,
        val deviceId: String,
        val name: String,
        val server: String?,
        val username: String?,
        val password: String?,
        val m3uUrl: String?,
        val expiresAt: String?,
        val connections: Int?
    ) {
        var enabled = true
        var seriesIds: Set<String> = emptySet()

        val active get() = enabled && (expiresAt == null || Instant.parse(expiresAt).isAfter(Instant.now()))
    }

    /** A source that cannot be reached (502) or that refuses what it was given (400). */
    private class SourceException(val status: Int, message: String) : Exception(message)

    private val playlists = ArrayList<Playlist>()
    private var nextId = 1
    private val client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build()

    /** Test control: the playlist is switched off (or on again) by its owner. */
    @Synchronized
    fun setPlaylistActive(playlistId: Int, active: Boolean) {
        playlists.first { it.id == playlistId }.enabled = active
    }

    fun handles(path: String) = path == "/api/v1/playlists" || path.startsWith("/api/v1/playlists/") || path == "/api/v2/playlists" ||
        path.startsWith("/api/v1/series/")

    fun route(exchange: HttpExchange, deviceId: String) {
        val method = exchange.requestMethod
        val parts = exchange.requestURI.path.removePrefix("/").split('/')
        try {
            when {
                parts[1] == "v2" -> send(exchange, 200, buildJsonObject {
                    put("success", true)
                    put("items", JsonArray(owned(deviceId).map { playlist ->
                        buildJsonObject {
                            put("id", playlist.id)
                            put("name", playlist.name)
                            put("expires_at", playlist.expiresAt)
                            put("connections", playlist.connections)
                        }
                    }))
                })
                parts[2] == "series" -> seriesInfo(exchange, deviceId, parts[3])
                parts.size == 3 && method == "GET" -> send(exchange, 200, buildJsonObject {
                    put("playlists", JsonArray(owned(deviceId).map { playlist ->
                        buildJsonObject {
                            put("id", playlist.id)
                            put("name", playlist.name)
                            put("active", if (playlist.active) 1 else 0)
                            put("expires_at", playlist.expiresAt)
                        }
                    }))
                })
                parts.size == 3 && method == "POST" -> add(exchange, deviceId)
                else -> {
                    val playlist = owned(deviceId).firstOrNull { it.id.toString() == parts[3] }
                    when {
                        playlist == null -> send(exchange, 404, message("No such playlist"))
                        parts.size == 5 && parts[4] == "catalog" -> send(exchange, 200, catalog(playlist))
                        method == "DELETE" -> {
                            synchronized(this) { playlists.remove(playlist) }
                            send(exchange, 200, buildJsonObject { put("success", true) })
                        }
                        else -> send(exchange, 200, buildJsonObject {
                            put("success", true)
                            put("playlist", buildJsonObject {
                                put("id", playlist.id)
                                put("name", playlist.name)
                                put("server", playlist.server)
                                put("username", playlist.username)
                                put("password", playlist.password)
                                put("url", playlist.m3uUrl ?: "${playlist.server}/get.php?username=${encode(playlist.username!!)}" +
                                    "&password=${encode(playlist.password!!)}&type=m3u_plus")
                            })
                        })
                    }
                }
            }
        } catch (e: SourceException) {
            send(exchange, e.status, message(e.message!!))
        }
    }

    @Synchronized
    private fun owned(deviceId: String) = playlists.filter { it.deviceId == deviceId }

    /** A new playlist is kept only when its source answers: the Xtream login is accepted, or the URL serves an M3U playlist. */
    private fun add(exchange: HttpExchange, deviceId: String) {
        val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val name = body.text("name")
        require(!name.isNullOrBlank()) { "name is required" }
        val playlist = when (body.text("source_type")) {
            "xtream" -> {
                val server = body.text("xtream_server")?.trimEnd('/')
                val username = body.text("xtream_username")
                val password = body.text("xtream_password")
                require(!server.isNullOrBlank() && !username.isNullOrBlank() && !password.isNullOrBlank()) { "server, username and password are required" }
                val login = getJson("$server/player_api.php?username=${encode(username)}&password=${encode(password)}")
                val user = (login as? JsonObject)?.get("user_info") as? JsonObject
                if (user?.text("auth") != "1") throw SourceException(400, "The provider refused the login")
                val expires = user.text("exp_date")?.toLongOrNull()?.let { Instant.ofEpochSecond(it).toString() }
                newPlaylist(deviceId, name, server, username, password, null, expires, user.text("max_connections")?.toIntOrNull())
            }
            "m3u_url" -> {
                val url = body.text("m3u_url")
                require(!url.isNullOrBlank()) { "m3u_url is required" }
                if (!get(url).startsWith("#EXTM3U")) throw SourceException(400, "The URL serves no M3U playlist")
                newPlaylist(deviceId, name, null, null, null, url, null, null)
            }
            else -> throw IllegalArgumentException("source_type must be xtream or m3u_url")
        }
        send(exchange, 201, buildJsonObject {
            put("success", true)
            put("playlist", buildJsonObject { put("id", playlist.id) })
        })
    }

    @Synchronized
    private fun newPlaylist(
        deviceId: String, name: String, server: String?, username: String?, password: String?, url: String?, expiresAt: String?, connections: Int?
    ) = Playlist(nextId++, deviceId, name, server, username, password, url, expiresAt, connections).also { playlists.add(it) }

    /** The catalog file: every item with its kind (live, movie or series), name, logo, category name and stream URL. */
    private fun catalog(playlist: Playlist): JsonObject {
        val items = if (playlist.m3uUrl != null) m3uItems(playlist.m3uUrl) else xtreamItems(playlist)
        playlist.seriesIds = items.filter { it.text("contentType") == "series" }.mapNotNull { it.text("id") }.toSet()
        return buildJsonObject { put("items", JsonArray(items)) }
    }

    private fun m3uItems(url: String): List<JsonObject> {
        val base = URI(url)
        val items = ArrayList<JsonObject>()
        var info: String? = null
        for (line in get(url).lineSequence().map { it.trim() }) {
            when {
                line.startsWith("#EXTINF") -> info = line
                line.isEmpty() || line.startsWith("#") -> {}
                info != null -> {
                    val attributes = Regex("([\\w-]+)=\"([^\"]*)\"").findAll(info).associate { it.groupValues[1] to it.groupValues[2] }
                    val stream = base.resolve(line).toString()
                    val path = URI(stream).path
                    items += buildJsonObject {
                        attributes["tvg-id"]?.takeIf { it.isNotBlank() }?.let { put("id", it) }
                        put("name", info!!.substringAfterLast(',').trim())
                        put("logo", attributes["tvg-logo"]?.takeIf { it.isNotBlank() }?.let { base.resolve(it).toString() } ?: "")
                        put("category", attributes["group-title"] ?: "")
                        put("url", stream)
                        put("contentType", if ("/movie/" in path) "movie" else if ("/series/" in path) "series" else "live")
                    }
                    info = null
                }
            }
        }
        return items
    }

    private fun xtreamItems(playlist: Playlist): List<JsonObject> {
        val server = playlist.server!!
        val user = encode(playlist.username!!)
        val password = encode(playlist.password!!)
        fun call(action: String) = (getJson("$server/player_api.php?username=$user&password=$password&action=$action") as? JsonArray
            ?: throw SourceException(502, "The provider refused $action")).map { it.jsonObject }
        fun categories(action: String) = call(action).associate { it.text("category_id") to (it.text("category_name") ?: "") }
        val live = categories("get_live_categories")
        val films = categories("get_vod_categories")
        val series = categories("get_series_categories")
        fun item(source: JsonObject, id: String, logo: String, kind: String, names: Map<String?, String>, url: String, extra: List<Pair<String, String>>) =
            buildJsonObject {
                put("id", source[id] ?: JsonNull)
                put("name", source.text("name") ?: "")
                put("logo", source.text(logo) ?: "")
                put("category", names[source.text("category_id")] ?: "")
                put("url", url)
                put("contentType", kind)
                for ((key, from) in extra) source[from]?.let { put(key, it) }
            }
        return call("get_live_streams").map {
            item(it, "stream_id", "stream_icon", "live", live, "$server/live/$user/$password/${it.text("stream_id")}.ts", emptyList())
        } + call("get_vod_streams").map {
            item(it, "stream_id", "stream_icon", "movie", films, "$server/movie/$user/$password/${it.text("stream_id")}.${it.text("container_extension") ?: "mp4"}",
                listOf("rating" to "rating", "added" to "added", "plot" to "plot", "genre" to "genre", "releaseDate" to "releaseDate"))
        } + call("get_series").map {
            item(it, "series_id", "cover", "series", series, "",
                listOf("rating" to "rating", "added" to "last_modified", "plot" to "plot", "genre" to "genre", "releaseDate" to "releaseDate"))
        }
    }

    /** A series of a playlist whose catalog listed it: the provider's info and every episode, with its season and number when known. */
    private fun seriesInfo(exchange: HttpExchange, deviceId: String, seriesId: String) {
        val playlist = owned(deviceId).lastOrNull { seriesId in it.seriesIds && it.server != null }
        if (playlist == null) {
            send(exchange, 404, message("No such series"))
            return
        }
        val server = playlist.server!!
        val user = encode(playlist.username!!)
        val password = encode(playlist.password!!)
        val answer = getJson("$server/player_api.php?username=$user&password=$password&action=get_series_info&series_id=${encode(seriesId)}")
            as? JsonObject ?: throw SourceException(502, "The provider has no such series")
        val info = answer["info"] as? JsonObject
        send(exchange, 200, buildJsonObject {
            put("info", info?.let {
                buildJsonObject {
                    put("name", it.text("name") ?: "")
                    put("cover", it.text("cover"))
                    put("category_id", it.text("category_id"))
                    put("backdrop_path", (it["backdrop_path"] as? JsonArray)?.firstOrNull()?.let { path -> (path as JsonPrimitive).content })
                    put("genre", it.text("genre"))
                    put("plot", it.text("plot"))
                    put("rating", it.text("rating"))
                    put("releaseDate", it.text("releaseDate"))
                }
            } ?: JsonNull)
            put("episodes", buildJsonArray {
                for (season in (answer["episodes"] as? JsonObject)?.values ?: emptyList()) {
                    for (episode in season.jsonArray.map { it.jsonObject }) {
                        add(buildJsonObject {
                            episode["id"]?.let { put("id", it) }
                            episode["title"]?.let { put("name", it) }
                            episode["season"]?.let { put("season", it) }
                            episode["episode_num"]?.let { put("episodeNum", it) }
                            (episode["info"] as? JsonObject)?.get("movie_image")?.let { put("logo", it) }
                            put("url", "$server/series/$user/$password/${episode.text("id")}.${episode.text("container_extension") ?: "mp4"}")
                        })
                    }
                }
            })
        })
    }

    private fun get(url: String): String {
        val response = try {
            client.send(HttpRequest.newBuilder(URI(url)).timeout(Duration.ofSeconds(10)).build(), HttpResponse.BodyHandlers.ofString())
        } catch (e: IOException) {
            throw SourceException(502, "The source cannot be reached")
        } catch (e: IllegalArgumentException) {
            throw SourceException(400, "The source URL is not valid")
        }
        if (response.statusCode() in 400..499) throw SourceException(400, "The source refused the request (${response.statusCode()})")
        if (response.statusCode() !in 200..299) throw SourceException(502, "The source failed (${response.statusCode()})")
        return response.body()
    }

    private fun getJson(url: String): JsonElement = try {
        Json.parseToJsonElement(get(url))
    } catch (e: SerializationException) {
        throw SourceException(502, "The source did not answer JSON")
    }

    private fun message(text: String) = buildJsonObject {
        put("success", false)
        put("message", text)
    }

    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")
}

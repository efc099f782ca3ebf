// Stand-in for an IPTV provider's Xtream API (player_api.php): the login check and the actions the app and the backend call, answered
// from the provider's data file (stubs/data/xtream.json: accounts, categories, live streams, films, series with their episodes, and
// each live channel's programmes), and the stream URLs it names, served from the small samples in stubs/data/streams.
package server

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class XtreamProvider(dataFile: File) {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val passwords = HashMap<String, String>()

    init {
        for (account in data.getValue("accounts").jsonArray) {
            val fields = account.jsonObject
            passwords[fields.text("username")!!] = fields.text("password")!!
        }
    }

    /** Test control: the provider changes an account's password (the playlists that hold the old one can no longer log in). */
    @Synchronized
    fun setPassword(username: String, password: String) {
        passwords[username] = password
    }

    fun answer(exchange: HttpExchange) {
        val query = queryOf(exchange)
        val base = "http://" + exchange.requestHeaders.getFirst("Host")
        val account = account(query["username"], query["password"])
        val body: JsonElement = when {
            account == null -> buildJsonObject { put("user_info", buildJsonObject { put("auth", 0) }) }
            query["action"] == null -> buildJsonObject {
                put("user_info", buildJsonObject {
                    put("username", account.text("username"))
                    put("auth", 1)
                    put("status", if (expired(account)) "Expired" else "Active")
                    put("exp_date", account.text("exp_date"))
                    put("max_connections", account.text("max_connections"))
                })
                put("server_info", buildJsonObject { put("url", base) })
            }
            else -> action(query.getValue("action"), query, base)
        }
        send(exchange, 200, body)
    }

    private fun action(action: String, query: Map<String, String>, base: String): JsonElement = when (action) {
        "get_live_categories", "get_vod_categories", "get_series_categories" ->
            data.getValue(action.removePrefix("get_")).jsonArray
        "get_live_streams" -> withImages(data.getValue("live_streams").jsonArray, "stream_icon", base)
        "get_vod_streams" -> withImages(data.getValue("vod_streams").jsonArray, "stream_icon", base)
        "get_series" -> withImages(data.getValue("series").jsonArray, "cover", base)
        "get_series_info" -> {
            val series = data.getValue("series_info").jsonObject[query["series_id"]]?.jsonObject
            if (series == null) JsonArray(emptyList()) else buildJsonObject {
                val info = series.getValue("info").jsonObject
                val backdrops = info["backdrop_path"]?.jsonArray?.map { JsonPrimitive("$base/files/${it.jsonPrimitive.content}") }
                put("info", JsonObject(withImages(JsonArray(listOf(info)), "cover", base)[0].jsonObject +
                    ("backdrop_path" to JsonArray(backdrops ?: emptyList()))))
                put("episodes", JsonObject(series.getValue("episodes").jsonObject.mapValues { (_, episodes) ->
                    JsonArray(episodes.jsonArray.map { episode ->
                        val episodeInfo = episode.jsonObject["info"]?.jsonObject
                        if (episodeInfo == null) episode
                        else JsonObject(episode.jsonObject + ("info" to withImages(JsonArray(listOf(episodeInfo)), "movie_image", base)[0]))
                    })
                }))
            }
        }
        "get_short_epg" -> buildJsonObject { put("epg_listings", shortEpg(query["stream_id"], query["limit"]?.toIntOrNull() ?: 4)) }
        else -> JsonArray(emptyList())
    }

    /**
     * A channel's guide from the programme airing now: the channel's programmes (title, description, minutes) run back to
     * back, over and over, from midnight UTC of today; times are UTC, written as the provider writes them.
     */
    private fun shortEpg(streamId: String?, limit: Int): JsonArray {
        val programmes = data["epg"]?.jsonObject?.get(streamId)?.jsonArray?.map { it.jsonObject } ?: return JsonArray(emptyList())
        val now = Instant.now().epochSecond
        var start = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond()
        var index = 0
        val listings = ArrayList<JsonObject>()
        while (listings.size < limit) {
            val programme = programmes[index++ % programmes.size]
            val end = start + 60 * programme.text("minutes")!!.toLong()
            if (end > now) listings.add(buildJsonObject {
                // Title and description go out as plain text here, unlike an Xtream panel's
                // get_short_epg, which sends both base64-encoded.
                put("title", programme.text("title"))
                put("description", programme.text("description"))
                put("start", timeText(start))
                put("end", timeText(end))
                put("start_timestamp", start.toString())
                put("stop_timestamp", end.toString())
                put("channel_id", streamId)
            })
            start = end
        }
        return JsonArray(listings)
    }

    private fun timeText(epochSecond: Long) =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(epochSecond))

    /**
     * A stream URL the provider names, /live|movie|series/<username>/<password>/<id>.<extension>: a wrong account gets 401, as
     * an Xtream panel refuses it, and an id the data doesn't hold 404. Else the sample's bytes: a live channel's sent chunked
     * (a live stream states no length), a film's or an episode's with their length.
     */
    fun stream(exchange: HttpExchange, dataRoot: File) {
        val parts = exchange.requestURI.path.split('/')
        val kind = parts.getOrNull(1)
        val id = parts.getOrNull(4)?.substringBefore('.')
        val known = when {
            parts.size != 5 -> false
            kind == "live" -> data.getValue("live_streams").jsonArray.any { it.jsonObject.text("stream_id") == id }
            kind == "movie" -> data.getValue("vod_streams").jsonArray.any { it.jsonObject.text("stream_id") == id }
            else -> data.getValue("series_info").jsonObject.values.any { series ->
                series.jsonObject.getValue("episodes").jsonObject.values.any { season -> season.jsonArray.any { it.jsonObject.text("id") == id } }
            }
        }
        when {
            parts.size != 5 || account(parts[2], parts[3]) == null -> exchange.sendResponseHeaders(401, -1)
            !known -> exchange.sendResponseHeaders(404, -1)
            else -> {
                val bytes = File(dataRoot, if (kind == "live") "streams/live.ts" else "streams/film.mp4").readBytes()
                exchange.responseHeaders.set("Content-Type", if (kind == "live") "video/mp2t" else "video/mp4")
                exchange.sendResponseHeaders(200, if (kind == "live") 0 else bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
    }

    @Synchronized
    private fun account(username: String?, password: String?): JsonObject? =
        if (username == null || passwords[username] != password) null
        else data.getValue("accounts").jsonArray.map { it.jsonObject }.first { it.text("username") == username }

    private fun expired(account: JsonObject) =
        account.text("exp_date")?.toLongOrNull()?.let { Instant.ofEpochSecond(it).isBefore(Instant.now()) } ?: false

    /** The data file names images by their path under /files/; the provider answers with full URLs on its own address. */
    private fun withImages(items: JsonArray, key: String, base: String) = JsonArray(items.map { item ->
        val path = item.jsonObject.text(key)
        if (path.isNullOrEmpty()) item else JsonObject(item.jsonObject + (key to JsonPrimitive("$base/files/$path")))
    })
}

internal fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

internal fun queryOf(exchange: HttpExchange): Map<String, String> =
    (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate { part ->
        URLDecoder.decode(part.substringBefore('='), "UTF-8") to URLDecoder.decode(part.substringAfter('=', ""), "UTF-8")
    }

internal fun send(exchange: HttpExchange, status: Int, body: JsonElement) {
    val bytes = body.toString().encodeToByteArray()
    exchange.responseHeaders.set("Content-Type", "application/json")
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.write(bytes)
}

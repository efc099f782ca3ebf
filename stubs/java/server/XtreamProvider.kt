// Stand-in for an IPTV provider's Xtream API (player_api.php): the login check and the actions the app and the backend call, answered
// from the provider's data file (stubs/data/xtream.json: accounts, categories, live streams, films, series with their episodes).
package server

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLDecoder
import java.time.Instant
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
                        val info = episode.jsonObject["info"]?.jsonObject
                        if (info == null) episode
                        else JsonObject(episode.jsonObject + ("info" to withImages(JsonArray(listOf(info)), "movie_image", base)[0]))
                    })
                }))
            }
        }
        else -> JsonArray(emptyList())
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

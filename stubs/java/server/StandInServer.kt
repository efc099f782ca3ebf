// Stand-in for the app's backend ("nexus": device activation, session check, device details and password, the device's playlists
// through PlaylistBackend), for the IPTV provider's Xtream API and stream URLs (XtreamProvider), plus static files from stubs/data under /files/.
// Loopback only, JDK HttpServer; devices, tokens and playlists live in memory.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class StandInServer private constructor(port: Int, private val dataRoot: File) {
    private class Device(val id: String, val password: String) {
        var status = "trial"
        var trialEndsAt: Instant? = null
        var activatedUntil: Instant? = null
        var blockMessage: String? = null
    }

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val devices = HashMap<String, Device>()
    private val tokens = HashMap<String, String>()
    private val random = SecureRandom()
    private val playlists = PlaylistBackend()
    private val provider = XtreamProvider(File(dataRoot, "xtream.json"))
    private var latestVersion: String? = null
    private var updateUrl: String? = null

    /** Test control: the paths asked for, in order. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    init {
        // The backend calls the provider and fetches M3U files on this same server, so requests are served on several threads.
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { exchange ->
            exchange.use {
                try {
                    val path = it.requestURI.path
                    requests.add(path)
                    when {
                        path == "/player_api.php" -> provider.answer(it)
                        Regex("/(live|movie|series)/.*").matches(path) -> provider.stream(it, dataRoot)
                        playlists.handles(path) -> playlistDevice(it)?.let { deviceId -> playlists.route(it, deviceId) }
                        else -> route(it)
                    }
                } catch (e: IllegalArgumentException) {
                    send(it, 400, buildJsonObject { put("success", false); put("message", e.message) })
                }
            }
        }
        http.start()
    }

    val port: Int
        get() = http.address.port

    fun stop() {
        http.stop(0)
        (http.executor as java.util.concurrent.ExecutorService).shutdown()
    }

    /** Test control: the device has paid until the given instant. */
    @Synchronized
    fun setActive(deviceId: String, activatedUntil: Instant) {
        device(deviceId).apply { status = "active"; this.activatedUntil = activatedUntil; blockMessage = null }
    }

    /** Test control: the device's access has ended. */
    @Synchronized
    fun setExpired(deviceId: String) {
        device(deviceId).apply { status = "expired"; blockMessage = null }
    }

    /** Test control: the device is refused with the given message. */
    @Synchronized
    fun setBlocked(deviceId: String, message: String) {
        device(deviceId).apply { status = "blocked"; blockMessage = message }
    }

    /** Test control: a newer app version is published, with where to get it; session answers report it. */
    @Synchronized
    fun setLatestRelease(version: String, url: String) {
        latestVersion = version
        updateUrl = url
    }

    /** Test control: the device's playlist is switched off (or on again). */
    fun setPlaylistActive(playlistId: Int, active: Boolean) = playlists.setPlaylistActive(playlistId, active)

    /** Test control: the provider changes an account's password. */
    fun setProviderPassword(username: String, password: String) = provider.setPassword(username, password)

    private fun device(deviceId: String) = devices[deviceId] ?: throw IllegalStateException("unknown device $deviceId")

    @Synchronized
    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            exchange.requestMethod == "POST" && path == "/api/v1/devices/activate" -> activate(exchange)
            exchange.requestMethod == "GET" && path == "/api/v1/session" -> withDevice(exchange) { session(it) }
            exchange.requestMethod == "GET" && path == "/api/v1/device/details" -> withDevice(exchange) { device ->
                buildJsonObject {
                    put("success", true)
                    put("details", "${device.id} ${statusOf(device)} trial_ends_at=${device.trialEndsAt} activated_until=${device.activatedUntil}")
                }
            }
            exchange.requestMethod == "GET" && path == "/api/v1/device/password" -> withDevice(exchange) { device ->
                buildJsonObject { put("success", true); put("password", device.password) }
            }
            exchange.requestMethod == "GET" && path.startsWith("/files/") -> file(exchange, path.removePrefix("/files/"))
            else -> send(exchange, 404, buildJsonObject { put("success", false); put("message", "Not found") })
        }
    }

    /** A new device gets a password and a trial; every activation gets a new token. Blocked devices are refused. */
    private fun activate(exchange: HttpExchange) {
        val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()) as JsonObject
        val deviceId = body["device_id"]?.jsonPrimitive?.contentOrNull
        require(!deviceId.isNullOrBlank()) { "device_id is required" }
        val device = devices.getOrPut(deviceId) {
            Device(deviceId, secret(6)).apply { trialEndsAt = Instant.now().plus(TRIAL_DAYS, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS) }
        }
        val token = secret(24)
        tokens[token] = device.id
        if (device.blockMessage != null) {
            send(exchange, 403, buildJsonObject { put("success", false); put("message", device.blockMessage) })
            return
        }
        send(exchange, 200, buildJsonObject {
            put("success", true)
            put("token", token)
            put("latest_version", latestVersion)
            put("update_url", updateUrl)
            put("credentials", buildJsonObject {
                put("device_id", device.id)
                put("password", device.password)
                put("status", statusOf(device))
                put("trial_ends_at", device.trialEndsAt?.toString())
                put("activated_until", device.activatedUntil?.toString())
            })
        })
    }

    private fun session(device: Device): JsonObject = buildJsonObject {
        put("success", true)
        put("status", statusOf(device))
        put("trial_ends_at", device.trialEndsAt?.toString())
        put("activated_until", device.activatedUntil?.toString())
        put("latest_version", latestVersion)
        put("update_url", updateUrl)
    }

    /** The device of the bearer token: 401 for an unknown token, 403 with its message for a blocked device. */
    private fun withDevice(exchange: HttpExchange, answer: (Device) -> JsonObject) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val device = tokens[token]?.let { devices[it] }
        when {
            device == null -> send(exchange, 401, buildJsonObject { put("success", false); put("message", "Unknown token") })
            device.blockMessage != null -> send(exchange, 403, buildJsonObject { put("success", false); put("message", device.blockMessage) })
            else -> send(exchange, 200, answer(device))
        }
    }

    /** The device of a playlist call: 401 for an unknown token, 403 for a blocked device or one whose access has ended. */
    @Synchronized
    private fun playlistDevice(exchange: HttpExchange): String? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val device = tokens[token]?.let { devices[it] }
        when {
            device == null -> send(exchange, 401, buildJsonObject { put("success", false); put("message", "Unknown token") })
            device.blockMessage != null -> send(exchange, 403, buildJsonObject { put("success", false); put("message", device.blockMessage) })
            statusOf(device) == "expired" -> send(exchange, 403, buildJsonObject { put("success", false); put("message", "Access expired") })
            else -> return device.id
        }
        return null
    }

    /** A trial or a paid period whose end has passed reads as expired. */
    private fun statusOf(device: Device): String {
        val now = Instant.now()
        return when {
            device.status == "trial" && device.trialEndsAt!!.isBefore(now) -> "expired"
            device.status == "active" && device.activatedUntil!!.isBefore(now) -> "expired"
            else -> device.status
        }
    }

    private fun file(exchange: HttpExchange, relative: String) {
        val root = dataRoot.canonicalFile
        // The sample M3U's stream paths: a live channel's (streams/<name>.ts) is the live sample, sent chunked (no length), its
        // film's (movie/<name>.mp4) the film sample.
        val live = Regex("streams/[^/]+\\.ts").matches(relative)
        val sample = if (live) "streams/live.ts" else if (Regex("movie/[^/]+\\.mp4").matches(relative)) "streams/film.mp4" else relative
        val file = File(root, sample).canonicalFile
        if (!file.path.startsWith(root.path + File.separator) || !file.isFile) {
            send(exchange, 404, buildJsonObject { put("success", false); put("message", "Not found") })
            return
        }
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        exchange.responseHeaders.set("Content-Type", type)
        val bytes = file.readBytes()
        exchange.sendResponseHeaders(200, if (live) 0 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun secret(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        private const val TRIAL_DAYS = 7L

        /** Starts the server on 127.0.0.1:port; static files come from stubs/data (or the standin.data property). */
        @JvmStatic
        fun start(port: Int): StandInServer = StandInServer(port, File(System.getProperty("standin.data", "stubs/data")))

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 18080)
            println("Stand-in server on http://127.0.0.1:${server.port}/")
        }
    }
}

package unnamed

import android.app.Application
import android.provider.Settings
import app.briteto.player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import server.StandInServer

/** A started app container with its device session against the stand-in server, and the playlist sources the server serves. */
class CatalogTestSupport(private val application: Application) {
    val server: StandInServer = StandInServer.start(18080)
    val base = application.getString(R.string.api_base_url).trimEnd('/')
    val xtream = XtreamLoginForm(" Provider ", base.removePrefix("http://") + "/", "demo", "demo-pass")
    val m3u = PlaylistLoginForm("Sample", "$base/files/sample.m3u")
    lateinit var state: AppState

    init {
        Settings.Secure.putString(application.contentResolver, "android_id", "9774d56d682e549c")
        start()
    }

    /** The app's start (a new container over the same files and prefs) with its start-up session call (TaskContinuation mode 5). */
    fun start(): CatalogRepository {
        state = AppState(application)
        @Suppress("UNCHECKED_CAST")
        val startUp = TaskContinuation(state.services().sessionManager, null, 5) as suspend CoroutineScope.() -> Any?
        runBlocking(block = startUp)
        return state.services().catalog
    }

    val catalog get() = state.services().catalog

    val deviceId: String get() = application.getSharedPreferences("nexus_prefs", 0).getString("nexus_device_id", null)!!

    fun <T> run(block: suspend CatalogRepository.() -> T): T = runBlocking { catalog.block() }
}

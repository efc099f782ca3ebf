package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import app.briteto.player.R
import app.briteto.tv.BritetoApp
import app.briteto.tv.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** A started app container with its device session against the stand-in server, and the playlist sources the server serves. */
class CatalogTestSupport(private val application: Application) {
    val server: StandInServer = StandInServer.start(18080)
    /**
     * The trailing slash is trimmed so that "$base/files/..." has exactly one slash.
     */
    val base = application.getString(R.string.api_base_url).trimEnd('/')
    /**
     * The padded name and the host with no scheme and a trailing slash are what a user might type
     * into the form.
     */
    val xtream = XtreamLoginForm(" Provider ", base.removePrefix("http://") + "/", "demo", "demo-pass")
    val m3u = PlaylistLoginForm("Sample", "$base/files/sample.m3u")
    lateinit var state: AppState

    init {
        // android_id is set before the first start because the device id is derived from it.
        Settings.Secure.putString(application.contentResolver, "android_id", "9774d56d682e549c")
        start()
    }

    /** The app's start (a new container over the same files and prefs) with its start-up session call (TaskContinuation mode 5). */
    fun start(): CatalogRepository {
        // Each start replaces state, so catalog and the other getters below always read the newest
        // container.
        state = AppState(application)
        @Suppress("UNCHECKED_CAST")
        val startUp = TaskContinuation(state.services().sessionManager, null, 5) as suspend CoroutineScope.() -> Any?
        runBlocking(block = startUp)
        return state.services().catalog
    }

    val catalog get() = state.services().catalog

    /**
     * The !! fails the test if no session has stored a device id yet.
     */
    val deviceId: String get() = application.getSharedPreferences("nexus_prefs", Context.MODE_PRIVATE).getString("nexus_device_id", null)!!

    fun <T> run(block: suspend CatalogRepository.() -> T): T = runBlocking { catalog.block() }
}

/**
 * Runs a suspend call of the app off the main thread while the main looper keeps running: the app's own coroutines resume on
 * it (a catalog load holds the repository's lock across that), so blocking the main thread on a call could never end.
 */
fun <T> offMain(block: suspend () -> T): T {
    val call = CoroutineScope(Dispatchers.IO).async { block() }
    // 500 rounds of 10 ms sleep give roughly five seconds, plus the time spent idling, before
    // giving up.
    repeat(500) {
        if (call.isCompleted) return runBlocking { call.await() }
        // Idling runs the continuations the call posted to the main looper; without it the call
        // would never complete.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    throw AssertionError("the call did not end")
}

/** The screen tests' base: MainActivity under Robolectric against the stand-in server, its screen read as an outline and used by text. */
abstract class MainScreenTest {
    protected val app = RuntimeEnvironment.getApplication() as BritetoApp
    protected val base: String = app.getString(R.string.api_base_url)
    protected lateinit var server: StandInServer
    protected lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = StandInServer.start(18080)
        // android_id is set before start() builds the activity, so the derived device id matches
        // the one the other session tests expect.
        Settings.Secure.putString(app.contentResolver, "android_id", "9774d56d682e549c")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    protected val state: AppState get() = app.uiState.value as AppState

    protected val catalog: CatalogRepository get() = state.services().catalog

    protected val host: ComposeHostView get() = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView

    /** Starts the app and waits until the device's session is stored (its trial end is written after the status). */
    protected fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The trial end is written after the status, so once it is present the whole session has
        // been stored.
        await { app.getSharedPreferences("nexus_prefs", Context.MODE_PRIVATE).getString("nexus_session_trial_ends_at", null) != null }
    }

    protected fun await(done: () -> Boolean) {
        // 250 rounds of 20 ms give about five seconds.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // The screen outline in the message shows what was on screen when the wait gave up.
        throw AssertionError("not reached in:\n" + host.outline())
    }

    protected fun awaitText(text: String) = await { host.outline().contains(text) }

    protected fun click(text: String, index: Int = 0) {
        host.click(text, index)
        // Idling after the click lets its effects settle before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun open(page: String) {
        click("Settings")
        click(page)
    }

    protected fun addPlaylists() = offMain {
        catalog.addPlaylist(XtreamLoginForm("Provider", base.removePrefix("http://"), "demo", "demo-pass"))
        // Here base is the untrimmed resource, so "files/..." is appended without a slash.
        catalog.addPlaylist(PlaylistLoginForm("Sample", base + "files/sample.m3u"))
    }
}

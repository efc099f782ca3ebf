/*
 * Checks Media3PlayerAdapter, using the AppServices HTTP client, against stream URLs on the server
 * started on port 18080. A listener added in setUp keeps the last PlaybackError. The tests cover
 * playback timing and seeking, retries with back-off up to an offline state, and how an HTTP 401
 * and a refused connection are classified.
 */
package unnamed

import android.os.Looper
import app.briteto.player.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The ExoPlayer adapter over the app's OkHttp client against the provider's stream URLs on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PlayerAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val base = app.getString(R.string.api_base_url).trimEnd('/')
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var server: StandInServer
    private lateinit var player: Media3PlayerAdapter
    private var lastError: PlaybackError? = null

    @Before
    fun setUp() {
        server = StandInServer.start(18080)
        // Each test gets a new adapter, which tearDown releases before stopping the server.
        player = Media3PlayerAdapter(app, AppServices(app).httpClient)
        player.player.eventListeners.add(object : PlayerListener {
            override fun onPlayerError(error: PlaybackError) {
                lastError = error
            }
        })
    }

    @After
    fun tearDown() {
        player.release()
        server.stop()
    }

    /**
     * Loads the path on the given host, with a User-Agent header and start position 0.
     */
    private fun play(path: String, host: String = base) = player.load(MediaRequest("$host$path", mapOf("User-Agent" to "BritetoTV")), true, 0)

    /** Idles the main looper until the condition holds: the stream is read on the player's own thread. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            // Gives up after five seconds, putting the state and retry count in the message.
            check(System.currentTimeMillis() < end) { "still ${player.state.value}, retry ${player.retryCount}" }
            Thread.sleep(5)
            looper.idle()
        }
    }

    @Test
    fun aFilmPlaysWithThePositionMovingWithTheClockAndSeeksInsideItsDuration() {
        play("/movie/demo/demo-pass/201.mp4")
        // The state reads Loading straight after load, before the looper has run.
        assertEquals(LoadingStatus, player.state.value)
        await { player.state.value == PlayerState.READY }
        // The looper's clock moves five seconds, so the position reads 5000 ms of a 600,000 ms
        // duration.
        looper.idleFor(Duration.ofSeconds(5))
        // The sample film is 600 bytes: ten minutes.
        assertEquals(PlaybackPosition(5000, 600_000), player.positionFlow.value)
        // Seeking 10 s back from 5 s clamps to 0. While paused, three seconds of clock leave it at
        // 0.
        player.seekBy(-10_000)
        assertEquals(0L, player.playerPosition)
        player.setPaused(true)
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(0L, player.playerPosition)

        play("/live/demo/demo-pass/101.ts")
        await { player.state.value == PlayerState.READY }
        looper.idleFor(Duration.ofSeconds(2))
        player.seekBy(-10_000)
        // On the live stream, seeking back 10 s after 2 s leaves the position at 2000, unlike the
        // film, which clamped to 0.
        assertEquals(2000L, player.playerPosition)
    }

    @Test
    fun aMissingStreamRetriesThreeTimesWithBackoffThenGoesOfflineAndRetryTriesAgain() {
        // Stream 999 fails. The first retry is counted at once, and the next waits 1 s: at 999 ms
        // the count is still 1, and one more millisecond brings retry 2. Waits of 2 s and 4 s
        // follow, and after the third retry the state is Offline.
        play("/live/demo/demo-pass/999.ts")
        await { player.retryCount == 1 }
        assertEquals(LoadingStatus, player.state.value)
        looper.idleFor(Duration.ofMillis(999))
        assertEquals(1, player.retryCount)
        looper.idleFor(Duration.ofMillis(1))
        await { player.retryCount == 2 }
        looper.idleFor(Duration.ofSeconds(2))
        await { player.retryCount == 3 }
        looper.idleFor(Duration.ofSeconds(4))
        await { player.state.value is OfflineStatus }
        assertEquals(OfflineStatus(ErrorKind.Offline), player.state.value)

        // reload starts again from Loading, and the first failure sets the count back to 1.
        player.reload()
        assertEquals(LoadingStatus, player.state.value)
        await { player.retryCount == 1 }
    }

    @Test
    fun aRefusedAccountGoesOfflineAtOnceAndALostConnectionIsRetried() {
        // A wrong password gets HTTP 401, which means Offline with Unauthorized at once and no
        // retry.
        play("/live/demo/wrong/101.ts")
        await { player.state.value is OfflineStatus }
        assertEquals(OfflineStatus(ErrorKind.Unauthorized), player.state.value)
        assertEquals(0, player.retryCount)

        assertEquals(401, (lastError!!.cause as HttpStatusError).responseCode)

        // Nothing listens on port 9: the connection is refused.
        play("/live/demo/demo-pass/101.ts", "http://127.0.0.1:9")
        await { player.retryCount == 1 }
        // A refused connection is classified as Network, and the state stays Loading while retries
        // run.
        assertEquals(ErrorKind.Network, Media3PlayerAdapter.classifyError(lastError!!))
        assertEquals(LoadingStatus, player.state.value)
    }
}

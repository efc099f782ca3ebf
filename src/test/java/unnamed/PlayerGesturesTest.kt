package unnamed

import android.app.Activity
import android.os.Looper
import app.briteto.player.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The player's double tap through the Compose stand-in's pointer input on a film (a live channel can't be sought; PlayerScreenTest has the swipe). */
@RunWith(RobolectricTestRunner::class)
class PlayerGesturesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val width = activity.resources.displayMetrics.widthPixels.toFloat()
    private val height = activity.resources.displayMetrics.heightPixels.toFloat()
    private val changes = ArrayList<Any?>()
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    /** A host whose one node takes pointer input through the handler. */
    private fun host(handler: PointerGestureHandler) = ComposeHostView(activity).apply {
        activity.setContentView(this)
        setContent { composer, _ ->
            (composer as UiComposer).emit(UiLayoutNode("Player", null)).modifier = PointerInputNode(handler)
        }
    }

    @Test
    fun aDoubleTapSeeksTenSecondsForwardOnTheRightHalfAndBackOnTheLeft() {
        server = StandInServer.start(18080)
        val looper = shadowOf(Looper.getMainLooper())
        val player = Media3PlayerAdapter(activity, AppServices(activity.application).httpClient)
        val base = activity.getString(R.string.api_base_url).trimEnd('/')
        player.load(MediaRequest("$base/movie/demo/demo-pass/201.mp4", emptyMap()), true, 0)
        val end = System.currentTimeMillis() + 5000
        while (player.state.value != PlayerState.READY) {
            check(System.currentTimeMillis() < end) { "still ${player.state.value}" }
            Thread.sleep(5)
            looper.idle()
        }
        looper.idleFor(Duration.ofSeconds(30))
        val taps = IntState(0)
        val tap = host(PointerGestureHandler(false, player, taps, Action { changes.add("tap") }, 1))
        val start = player.playerPosition

        tap.doubleTap(width * 3 / 4, height / 2)
        assertEquals(start + 10_000, player.playerPosition)
        tap.doubleTap(width / 4, height / 2)
        tap.doubleTap(width / 4, height / 2)
        assertEquals(start - 10_000, player.playerPosition)
        tap.tap(width / 4, height / 2)
        assertEquals(start - 10_000, player.playerPosition)
        assertEquals(listOf("tap"), changes)
        assertEquals(4, taps.intValue)
        player.release()
    }
}

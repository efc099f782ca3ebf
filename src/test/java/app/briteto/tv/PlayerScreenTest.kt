package app.briteto.tv

import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import unnamed.MainScreenTest
import unnamed.offMain

/** The player as a Live TV row's click opens it over MainContent, against the stand-in server's Xtream playlist. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest : MainScreenTest() {
    private val outline get() = host.outline()

    /** The Live TV list of the Xtream playlist, then the player on the channel. */
    private fun openPlayer(channel: String) {
        start()
        addPlaylists()
        click("Movies")
        click("Live TV")
        awaitText("Text \"Music Hits\"")
        click(channel)
        awaitPlaying()
    }

    private fun awaitPlaying() = await { outline.contains("Video value=\"playing\"") }

    /** Moves the main looper's clock on, a second at a time, until the condition holds (the stream is read on another thread). */
    private fun awaitWithClock(done: () -> Boolean) = await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        done()
    }

    /** The card's now and next lines: the times after the date's space, the title after two spaces. */
    private fun card(channel: String, number: Int): String {
        // The expected card is built from the EPG the server returns, so no times are fixed in the
        // test.
        val (now, next) = offMain { catalog.fetchShortEpg(channel, 2) }
        // A time stamp of the form "date HH:mm:ss" gives "HH:mm": the part after the space, cut to
        // 5 characters.
        val time = { at: String -> at.substringAfter(' ').take(5) }
        return "Text \"${time(now.start)}\u2013${time(now.end)}  ${now.title}\"\nText \"${time(next.start)}  ${next.title}\"\nText \"$number\""
    }

    @Test
    fun aChannelPlaysWithItsNowAndNextAndTheListSwitchesToAnotherUntilBack() {
        openPlayer("News One")
        assertTrue(server.requests.contains("/live/demo/demo-pass/101.ts"))
        awaitText(card("101", 1))

        click("Sport One")
        awaitPlaying()
        assertTrue(server.requests.contains("/live/demo/demo-pass/102.ts"))
        awaitText(card("102", 2))

        click("Back")
        awaitText("Text \"Favourites\"")
        assertFalse(outline.contains("Video"))
    }

    @Test
    fun aRefusedStreamIsRetriedWithBackoffThenOfflineAndRetryPlaysItWhenTheServerIsBack() {
        openPlayer("News One")
        server.stop()
        // The retry delays run on the main looper's clock, which awaitWithClock moves on; 1 + 2 +
        // 4 s gives the 7000 ms checked below.
        val start = SystemClock.uptimeMillis()
        click("Sport One")
        await { outline.contains("Progress") }
        awaitWithClock { outline.contains("Text \"You are offline\"") }
        // Three retries after 1, 2 and 4 seconds.
        assertTrue(SystemClock.uptimeMillis() - start >= 7000)

        // The new server keeps its own request list, so exactly one live request shows that Retry
        // played the channel once.
        server = StandInServer.start(18080)
        click("Retry")
        awaitPlaying()
        assertEquals(listOf("/live/demo/demo-pass/102.ts"), server.requests.filter { it.startsWith("/live/") })
        activity.onBackPressed()
        awaitText("Text \"Favourites\"")
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeATapTogglesTheControlsAndASwipeSetsBrightnessOrVolumeByHalf() {
        openPlayer("News One")
        val width = host.resources.displayMetrics.widthPixels.toFloat()
        val height = host.resources.displayMetrics.heightPixels.toFloat()
        val audio = activity.getSystemService(AudioManager::class.java)!!
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Starting at half volume leaves room both ways, so it can be checked that the left swipe
        // leaves volume alone.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0)

        assertTrue(outline.contains("Text \"Exit full screen\""))
        host.tap(width / 2, height / 2)
        await { !outline.contains("Text \"Exit full screen\"") }
        host.tap(width / 2, height / 2)
        awaitText("Text \"Exit full screen\"")

        // Up a quarter of the height on the left: the window follows the system (0.5) and goes to 0.75.
        host.drag(width / 4, height / 2, width / 4, height / 4)
        awaitText("Text \"Brightness 75%\"")
        assertEquals(0.75f, activity.window.attributes.screenBrightness, 0.001f)
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // Down the whole height on the right: the music volume goes to nothing, and no further.
        host.drag(width * 3 / 4, 0f, width * 3 / 4, height)
        awaitText("Text \"Volume 0%\"")
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // The right-side swipe leaves the brightness as it was.
        assertEquals(0.75f, activity.window.attributes.screenBrightness, 0.001f)
    }
}

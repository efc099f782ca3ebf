package app.briteto.tv

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainScreenTest
import unnamed.PlaybackMark
import unnamed.asFlow
import unnamed.offMain

/**
 * A film's or a series' page from the Movies and Series tabs, its Play, Resume and Start over through the player, and the watch
 * progress they keep, against the stand-in server's Xtream playlist (its film's stream lasts 600 s).
 */
@RunWith(RobolectricTestRunner::class)
class DetailScreenTest : MainScreenTest() {
    private val outline get() = host.outline()

    private fun openPage(tab: String, title: String) {
        click(tab)
        awaitText("Text \"$title\"")
        click(title)
    }

    /** Plays from the button for `seconds` of the main looper's clock (the position moves with it). */
    private fun play(button: String, seconds: Long) {
        click(button)
        await { outline.contains("Video value=\"playing\"") }
        // Idling the main looper for the given seconds moves the playback position on by the same
        // amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /**
     * Reads the current watch-progress map off the main thread; null when the id has no resume
     * mark.
     */
    private fun mark(id: String) = offMain { state.storage.watchProgressRepo.asFlow().first() as Map<*, *> }[id] as PlaybackMark?

    /** A system back from the player, then the page with the position the player stopped at as the id's resume mark (null: none). */
    private fun backTo(id: String, position: Int?) {
        activity.onBackPressed()
        // Both must hold at once: the page is back on screen, and the stored mark has the expected
        // position, or no mark at all when the position is null.
        await { outline.contains("Text \"Harbour Lights\"") && mark(id)?.position == position }
    }

    @Test
    fun aFilmPlaysFromItsPageAndResumesOrStartsOverWhereItWasLeftUntilWatched() {
        start()
        addPlaylists()
        openPage("Movies", "Harbour Lights")
        awaitText("Text \"7.4\"\n  Text \"2021 \u00b7 Drama\"\n  Button\n    Text \"Play\"")
        // Before anything is played there is no mark, so the page offers only Play.
        assertFalse(outline.contains("Resume"))

        // 30 s in, 10 s forward on the right half, twice 10 s back on the left: the player stops at 20 s.
        play("Play", 30)
        val width = host.resources.displayMetrics.widthPixels.toFloat()
        host.doubleTap(width * 3 / 4, 10f)
        host.doubleTap(width / 4, 10f)
        host.doubleTap(width / 4, 10f)
        backTo("movie:201", 20_000)
        awaitText("Text \"Resume\"")
        assertTrue(outline.contains("Text \"Start over\""))
        assertFalse(outline.contains("Text \"Play\""))

        // Resume starts at the 20 s mark, so 10 s more leaves 30 000 ms.
        play("Resume", 10)
        backTo("movie:201", 30_000)
        // Start over begins at 0, so 10 s leaves 10 000 ms.
        play("Start over", 10)
        backTo("movie:201", 10_000)

        // Past 95 % of the 600 s the film counts as watched: no mark, Play again.
        play("Start over", 580)
        // 580 s is past 570 s, which is 95 % of 600, so the mark is removed rather than moved.
        backTo("movie:201", null)
        awaitText("Text \"Play\"")
        assertFalse(outline.contains("Resume"))
        activity.onBackPressed()
        awaitText("Text \"Favourites\"")
    }

    @Test
    fun aSeriesPageShowsItsSeasonsAndEpisodesAndAnEpisodePlays() {
        start()
        addPlaylists()
        openPage("Series", "The Quiet Valley")
        awaitText("Chip [selected]\n    Text \"Season 1\"\n  Chip [not selected]\n    Text \"Season 2\"")
        assertTrue(outline.contains("Text \"1. Arrival\"") && outline.contains("Text \"2. The Mill\""))
        click("Season 2")
        awaitText("Text \"1. Return\"")
        assertFalse(outline.contains("Arrival"))
        play("1. Return", 5)
        // The episode plays from its own id, 3021, the same id its mark is stored under as
        // ep:3021.
        assertTrue(server.requests.contains("/series/demo/demo-pass/3021.mp4"))
        activity.onBackPressed()
        // Back on the page, the season of the episode with a resume mark is chosen.
        await { outline.contains("Chip [selected]\n    Text \"Season 2\"") && mark("ep:3021")?.position == 5_000 }
    }

    @Test
    fun clearingTheHistoryRemovesTheResumeMarks() {
        start()
        addPlaylists()
        openPage("Movies", "Harbour Lights")
        play("Play", 30)
        backTo("movie:201", 30_000)
        awaitText("Text \"Resume\"")
        activity.onBackPressed()
        awaitText("Text \"Favourites\"")
        open("Content and playback")
        click("Clear all history", 1)
        click("OK")
        awaitText("Text \"History cleared\"")
        openPage("Movies", "Harbour Lights")
        awaitText("Text \"Play\"")
        assertFalse(outline.contains("Resume"))
        // The mark is gone from storage too, not only hidden on the page.
        assertEquals(null, mark("movie:201"))
    }
}

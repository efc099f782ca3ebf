/*
 * Exercises PlaybackTracker.save on the watch-progress store in ChannelPreferences and reads the
 * stored marks back through the store's flow. One movie goes from a fresh mark, past a position
 * just below the finish threshold, to the save that drops its mark. The whole store is then
 * cleared.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The watch-progress rules: ProgressCheckCoroutine saves or finishes, the store's marks come through UnaryLambdas mode 16. */
@RunWith(RobolectricTestRunner::class)
class WatchProgressTest {
    private val preferences = ChannelPreferences(RuntimeEnvironment.getApplication())
    private val tracker = PlaybackTracker(preferences.watchProgressRepo)

    @Suppress("UNCHECKED_CAST")
    private fun marks(): Map<String, PlaybackMark> {
        // Idling the main looper first runs the pending main-thread work, including coroutines
        // launched on MainScope, so the flow's first value reflects every earlier save.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { preferences.watchProgressRepo.asFlow().first() } as Map<String, PlaybackMark>
    }

    @Test
    fun aSavedPositionResumesUntilWatchedTo95PercentOrHistoryIsCleared() {
        tracker.save("movie:1", 300_000, 6_000_000)
        // A duration of 0 still produces a mark that counts as active.
        tracker.save("ep:11", 5_000, 0)
        val mark = marks()["movie:1"]!!
        assertTrue(mark.isActive())
        assertEquals(PlaybackMark(300_000, 6_000_000, "movie:1"), mark)
        assertTrue(marks()["ep:11"]!!.isActive())

        tracker.save("movie:1", 5_699_999, 6_000_000)
        assertEquals(5_699_999, marks()["movie:1"]!!.position)
        // 5_700_000 is exactly 95% of 6_000_000, so this save removes the movie's mark, while
        // 5_699_999, one step lower, kept it.
        tracker.save("movie:1", 5_700_000, 6_000_000)
        assertEquals(setOf("ep:11"), marks().keys)

        @Suppress("UNCHECKED_CAST")
        MainScope().launch(block = TaskContinuation(StorageOwner { preferences }, null, 6) as suspend CoroutineScope.() -> Unit)
        assertEquals(emptyMap<String, PlaybackMark>(), marks())
    }
}

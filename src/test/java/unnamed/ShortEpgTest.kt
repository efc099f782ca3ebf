/*
 * Checks the short programme guide fetched for channel "101" of the active playlist. It is empty
 * while no playlist exists. After support.xtream is added, it is a two-entry list whose first
 * entry covers the current moment and whose second starts where the first ends.
 */
package unnamed

import android.app.Application
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A channel's short guide from the provider of the active playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortEpgTest {
    private val support = CatalogTestSupport(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        support.server.stop()
    }

    @Test
    fun theGuideStartsWithTheProgrammeAiringNow() {
        // With no playlist added yet, the fetch yields an empty list rather than an exception.
        assertEquals(emptyList<ProgramDto>(), support.run { fetchShortEpg("101", 2) })
        support.run { addPlaylist(support.xtream) }

        val guide = support.run { fetchShortEpg("101", 2) }
        // Formatting now in UTC with the same fixed-width pattern as the guide times lets the
        // check below compare plain strings. For this pattern, string order equals time order,
        // e.g. "09:59:59" sorts before "10:00:00" on the same day.
        val now = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(Instant.now())
        assertEquals(2, guide.size)
        assertTrue(guide[0].start <= now && now < guide[0].end)
        assertEquals(guide[0].end, guide[1].start)
        assertTrue(guide[0].title in setOf("Morning Headlines", "World Report", "Business Today"))
    }
}

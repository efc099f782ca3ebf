/*
 * Checks the catalog repository that AppState's services build, with every test driven through
 * CatalogTestSupport. That support starts the app container and its start-up session against the
 * server on port 18080, then runs repository calls with runBlocking. Switches on the server steer
 * each answer: playlist active flags, device expiry or block, the provider password, and stopping
 * the server. Assertions read the repository results, the shared preferences, and the cache files
 * named after the playlist id in the app's cache directory.
 */
package unnamed

import android.app.Application
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The catalog (CatalogRepository with CatalogLoader) as the app's container builds it, against the stand-in backend and provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogRepositoryTest {
    private val application = RuntimeEnvironment.getApplication()
    private lateinit var support: CatalogTestSupport

    @Before
    fun setUp() {
        // Each test gets a new support with its own server, and tearDown stops that same server
        // afterwards.
        support = CatalogTestSupport(application)
    }

    @After
    fun tearDown() {
        support.server.stop()
    }

    /**
     * Each call resolves from the repository's current state, so the asserts that follow see any
     * server switch made just before.
     */
    private fun resolve() = support.run { resolveActivePlaylistId() }

    /**
     * Fails unless block throws the given type. When block returns, fail raises an AssertionError
     * inside the try, and the catch then tests that error with isInstance. So both "nothing
     * thrown" and "wrong type thrown" end in a failed assertTrue whose message is the caught
     * throwable's text.
     */
    private fun <T> expect(type: Class<T>, block: () -> Any?) {
        try {
            block()
            fail("expected ${type.simpleName}")
        } catch (e: Throwable) {
            assertTrue(e.toString(), type.isInstance(e))
        }
    }

    @Test
    fun activePlaylistIsTheSelectedActiveOneElseTheFirstActive() {
        // The xtream login is added first and the M3U one second, and the asserts below expect
        // them as ids 1 and 2.
        support.run { addPlaylist(support.xtream) }
        support.run { addPlaylist(support.m3u) }

        // With nothing selected, the first active playlist, id 1, is chosen.
        assertEquals(1, resolve())
        support.run { setSelectedPlaylistId("2") }
        assertEquals(2, resolve())
        // Deactivating the selected playlist makes resolution fall back to the first one still
        // active rather than fail.
        support.server.setPlaylistActive(2, false)
        assertEquals(1, resolve())
        support.server.setPlaylistActive(1, false)
        // With both playlists inactive, no id resolves, and the stored last playlist id is
        // cleared.
        expect(NoActivePlaylistException::class.java) { resolve() }
        assertNull(support.catalog.preferences.getString("catalog_last_playlist_id"))
    }

    @Test
    fun offlineGivesTheLastIdButADeniedDeviceGetsNone() {
        support.run { addPlaylist(support.xtream) }
        assertEquals(1, resolve())

        // An expired device and a blocked one both end in DeviceAccessDeniedException, whether
        // resolving or forcing a refresh.
        support.server.setExpired(support.deviceId)
        expect(DeviceAccessDeniedException::class.java) { resolve() }
        expect(DeviceAccessDeniedException::class.java) { support.run { refreshPlaylist(true) } }
        support.server.setBlocked(support.deviceId, "Blocked")
        expect(DeviceAccessDeniedException::class.java) { resolve() }

        // Once the server is unreachable, the last resolved id 1 comes back even though the device
        // was last refused.
        support.server.stop()
        assertEquals(1, resolve())
    }

    @Test
    fun loadDownloadsCachesAndSplitsTheCatalog() {
        support.run { addPlaylist(support.xtream) }

        // A non-forced refresh with no cache downloads the catalog and writes catalog_1.json,
        // where 1 is the playlist id.
        val record = support.run { refreshPlaylist(false) }

        assertTrue(File(application.cacheDir, "catalog_1.json").isFile)
        assertSame(record, support.catalog.currentPlaylist)
        // getPlaylist(false) returns the live part of the very record kept as currentPlaylist, not
        // a new copy.
        assertSame(record.live, support.run { getPlaylist(false) })
        // Four channels load but only three categories are listed.
        assertEquals(listOf("News One", "Sport One", "Music Hits", "Adult Night"), record.live.channels.map { it.name })
        assertEquals(listOf("News", "Sport", "Music"), record.live.categories)
        // The stream URL is made of base, the provider's user name and password, and the stream id
        // with a .ts suffix.
        assertEquals(LiveChannel("101", "News One", "${support.base}/files/logos/news.png", "News", "${support.base}/live/demo/demo-pass/101.ts"),
            record.live.channels[0])
        assertEquals(listOf("movie:201", "movie:202"), record.movies.items.map { it.id })
        assertEquals(listOf("Drama", "Comedy"), record.movies.categories)
        // The second film has nulls for its unset fields and a one-element genre list. Its play
        // URL ends in its own extension, .mkv.
        val film = record.movies.items[1]
        assertEquals(AttachmentMetadata("movie:202", "202", ContentType.Movie, "Paper Crowns", null, listOf("Comedy"),
            "${support.base}/movie/demo/demo-pass/202.mkv", null, null, null, null, 1700500000L), film)
        // The rating is kept as text, "7.4".
        assertEquals("7.4", record.movies.items[0].rating)
        assertEquals(listOf("series:301"), record.series.items.map { it.id })
        assertEquals(ContentType.Series, record.series.items[0].kind)
        // Equality, not identity, is checked for the series list taken through getContentList.
        assertEquals(record.series, support.run { getContentList(ContentType.Series, false) })
    }

    @Test
    fun cacheIsReusedWhileFreshAndDownloadedAgainWhenForcedOrStale() {
        support.run { addPlaylist(support.xtream) }
        // The policy is kept in shared preferences, so the repositories that later start() calls
        // build read it too.
        val policy = support.state.settingsState.getValue() as RefreshPolicyStore
        policy.setPolicy(RefreshPolicy.Daily)
        support.run { refreshPlaylist(false) }
        val file = File(application.cacheDir, "catalog_1.json")
        // In milliseconds, hourAgo is 3,600,000 before now and daysAgo is 2 × 86,400,000 before
        // now.
        val hourAgo = System.currentTimeMillis() - 3_600_000L
        val daysAgo = System.currentTimeMillis() - 2 * 86_400_000L

        // start() builds a new repository, so only the file's age, not an in-memory record,
        // decides whether the cache is reused.
        file.setLastModified(hourAgo)
        support.start().let { runBlocking { it.refreshPlaylist(false) } }
        // Times are compared in whole seconds because file systems can round modification times.
        // An unchanged time means nothing was downloaded.
        assertEquals("a catalog younger than a day is reused", hourAgo / 1000, file.lastModified() / 1000)

        file.setLastModified(daysAgo)
        support.start().let { runBlocking { it.refreshPlaylist(false) } }
        // At two days old under Daily, the file is rewritten, so its time moves past hourAgo.
        assertTrue("a day-old catalog is downloaded again", file.lastModified() > hourAgo)

        (support.state.settingsState.getValue() as RefreshPolicyStore).setPolicy(RefreshPolicy.Manual)
        file.setLastModified(daysAgo)
        // Under Manual, a normal load keeps a two-day-old cache, while refreshPlaylist(true)
        // downloads regardless of the policy.
        val manual = support.start()
        runBlocking { manual.refreshPlaylist(false) }
        assertEquals("a manual policy keeps any catalog", daysAgo / 1000, file.lastModified() / 1000)
        runBlocking { manual.refreshPlaylist(true) }
        assertTrue("a forced load downloads", file.lastModified() > hourAgo)
    }

    @Test
    fun categoriesAreCachedFetchedAgainWhenForcedAndKeptOnAnEmptyAnswer() {
        support.run { addPlaylist(support.xtream) }
        val fresh = Categories(listOf("News", "Sport", "Music"), listOf("Drama", "Comedy"), listOf("Mystery"))
        val old = Categories(listOf("Old"), emptyList(), emptyList())
        val file = File(application.cacheDir, "categories_1.json")

        // With no file yet, the categories are fetched and cached in categories_1.json.
        assertEquals(fresh, support.run { loadCategories(1, false) })
        // Overwriting the cache shows that a non-forced load reads the file, not the server.
        file.writeText(json.encodeToString(Categories.serializer(), old))
        assertEquals(old, support.run { loadCategories(1, false) })
        assertEquals(fresh, support.run { loadCategories(1, true) })

        file.writeText(json.encodeToString(Categories.serializer(), old))
        // With the provider password changed, the forced fetch gets an empty answer, so the cached
        // old categories are returned instead.
        support.server.setProviderPassword("demo", "changed")
        assertEquals(old, support.run { loadCategories(1, true) })
        // With no cache file either, the empty answer is returned as three empty lists.
        file.delete()
        assertEquals(Categories(emptyList(), emptyList(), emptyList()), support.run { loadCategories(1, true) })
    }

    @Test
    fun seriesDetailMapsSeasonsAndEpisodeNumbersWithTheirDefaults() {
        support.run { addPlaylist(support.xtream) }
        support.run { refreshPlaylist(false) }
        val request = SeriesRequest("301", "The Quiet Valley", null, "Mystery", "20", null, null)

        val detail = support.run { fetchSeriesDetail(request) }!!

        assertEquals("The Quiet Valley", detail.info.name)
        assertEquals("${support.base}/files/posters/series.png", detail.info.backdropPath)
        assertEquals("2019-09-01", detail.info.releaseDate)
        val episodes = "${support.base}/series/demo/demo-pass"
        // The episode list is not sorted by season and number: season 2 episode 1 comes before
        // season 1 episode 0.
        assertEquals(listOf(
            Episode(1, 1, "ep:3011", "Arrival", "${support.base}/files/posters/series.png", "$episodes/3011.mp4"),
            Episode(1, 2, "ep:3012", "The Mill", null, "$episodes/3012.mp4"),
            Episode(2, 1, "ep:3021", "Return", null, "$episodes/3021.mp4"),
            Episode(1, 0, "ep:3029", "Behind the Scenes", null, "$episodes/3029.mp4")
        ), detail.episodes)
        assertEquals(detail.info, support.run { fetchSeriesInfo(request) })
        // With no series id, the detail call gives null rather than throwing.
        assertNull(support.run { fetchSeriesDetail(request.copy(id = null)) })
    }
}

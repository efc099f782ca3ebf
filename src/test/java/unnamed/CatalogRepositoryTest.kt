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
    private lateinit var app: CatalogTestSupport

    @Before
    fun setUp() {
        app = CatalogTestSupport(application)
    }

    @After
    fun tearDown() {
        app.server.stop()
    }

    private fun resolve() = app.run { resolveActivePlaylistId() }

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
        app.run { addPlaylist(app.xtream) }
        app.run { addPlaylist(app.m3u) }

        assertEquals(1, resolve())
        app.run { setSelectedPlaylistId("2") }
        assertEquals(2, resolve())
        app.server.setPlaylistActive(2, false)
        assertEquals(1, resolve())
        app.server.setPlaylistActive(1, false)
        expect(NoActivePlaylistException::class.java) { resolve() }
        assertNull(app.catalog.preferences.getString("catalog_last_playlist_id"))
    }

    @Test
    fun offlineGivesTheLastIdButADeniedDeviceGetsNone() {
        app.run { addPlaylist(app.xtream) }
        assertEquals(1, resolve())

        app.server.setExpired(app.deviceId)
        expect(DeviceAccessDeniedException::class.java) { resolve() }
        expect(DeviceAccessDeniedException::class.java) { app.run { refreshPlaylist(true) } }
        app.server.setBlocked(app.deviceId, "Blocked")
        expect(DeviceAccessDeniedException::class.java) { resolve() }

        app.server.stop()
        assertEquals(1, resolve())
    }

    @Test
    fun loadDownloadsCachesAndSplitsTheCatalog() {
        app.run { addPlaylist(app.xtream) }

        val record = app.run { refreshPlaylist(false) }

        assertTrue(File(application.cacheDir, "catalog_1.json").isFile)
        assertSame(record, app.catalog.currentPlaylist)
        assertSame(record.live, app.run { getPlaylist(false) })
        assertEquals(listOf("News One", "Sport One", "Music Hits", "Adult Night"), record.live.channels.map { it.name })
        assertEquals(listOf("News", "Sport", "Music"), record.live.categories)
        assertEquals(LiveChannel("101", "News One", "${app.base}/files/logos/news.png", "News", "${app.base}/live/demo/demo-pass/101.ts"),
            record.live.channels[0])
        assertEquals(listOf("movie:201", "movie:202"), record.movies.items.map { it.id })
        assertEquals(listOf("Drama", "Comedy"), record.movies.categories)
        val film = record.movies.items[1]
        assertEquals(AttachmentMetadata("movie:202", "202", ContentType.Movie, "Paper Crowns", null, listOf("Comedy"),
            "${app.base}/movie/demo/demo-pass/202.mkv", null, null, null, null, 1700500000L), film)
        assertEquals("7.4", record.movies.items[0].rating)
        assertEquals(listOf("series:301"), record.series.items.map { it.id })
        assertEquals(ContentType.Series, record.series.items[0].kind)
        assertEquals(record.series, app.run { getContentList(ContentType.Series, false) })
    }

    @Test
    fun cacheIsReusedWhileFreshAndDownloadedAgainWhenForcedOrStale() {
        app.run { addPlaylist(app.xtream) }
        val policy = app.state.settingsState.getValue() as RefreshPolicyStore
        policy.setPolicy(RefreshPolicy.Daily)
        app.run { refreshPlaylist(false) }
        val file = File(application.cacheDir, "catalog_1.json")
        val hourAgo = System.currentTimeMillis() - 3_600_000L
        val daysAgo = System.currentTimeMillis() - 2 * 86_400_000L

        file.setLastModified(hourAgo)
        app.start().let { runBlocking { it.refreshPlaylist(false) } }
        assertEquals("a catalog younger than a day is reused", hourAgo / 1000, file.lastModified() / 1000)

        file.setLastModified(daysAgo)
        app.start().let { runBlocking { it.refreshPlaylist(false) } }
        assertTrue("a day-old catalog is downloaded again", file.lastModified() > hourAgo)

        (app.state.settingsState.getValue() as RefreshPolicyStore).setPolicy(RefreshPolicy.Manual)
        file.setLastModified(daysAgo)
        val manual = app.start()
        runBlocking { manual.refreshPlaylist(false) }
        assertEquals("a manual policy keeps any catalog", daysAgo / 1000, file.lastModified() / 1000)
        runBlocking { manual.refreshPlaylist(true) }
        assertTrue("a forced load downloads", file.lastModified() > hourAgo)
    }

    @Test
    fun categoriesAreCachedFetchedAgainWhenForcedAndKeptOnAnEmptyAnswer() {
        app.run { addPlaylist(app.xtream) }
        val fresh = Categories(listOf("News", "Sport", "Music"), listOf("Drama", "Comedy"), listOf("Mystery"))
        val old = Categories(listOf("Old"), emptyList(), emptyList())
        val file = File(application.cacheDir, "categories_1.json")

        assertEquals(fresh, app.run { loadCategories(1, false) })
        file.writeText(json.encodeToString(Categories.serializer(), old))
        assertEquals(old, app.run { loadCategories(1, false) })
        assertEquals(fresh, app.run { loadCategories(1, true) })

        file.writeText(json.encodeToString(Categories.serializer(), old))
        app.server.setProviderPassword("demo", "changed")
        assertEquals(old, app.run { loadCategories(1, true) })
        file.delete()
        assertEquals(Categories(emptyList(), emptyList(), emptyList()), app.run { loadCategories(1, true) })
    }

    @Test
    fun seriesDetailMapsSeasonsAndEpisodeNumbersWithTheirDefaults() {
        app.run { addPlaylist(app.xtream) }
        app.run { refreshPlaylist(false) }
        val request = SeriesRequest("301", "The Quiet Valley", null, "Mystery", "20", null, null)

        val detail = app.run { fetchSeriesDetail(request) }!!

        assertEquals("The Quiet Valley", detail.info.name)
        assertEquals("${app.base}/files/posters/series.png", detail.info.backdropPath)
        assertEquals("2019-09-01", detail.info.releaseDate)
        val episodes = "${app.base}/series/demo/demo-pass"
        assertEquals(listOf(
            Episode(1, 1, "ep:3011", "Arrival", "${app.base}/files/posters/series.png", "$episodes/3011.mp4"),
            Episode(1, 2, "ep:3012", "The Mill", null, "$episodes/3012.mp4"),
            Episode(2, 1, "ep:3021", "Return", null, "$episodes/3021.mp4"),
            Episode(1, 0, "ep:3029", "Behind the Scenes", null, "$episodes/3029.mp4")
        ), detail.episodes)
        assertEquals(detail.info, app.run { fetchSeriesInfo(request) })
        assertNull(app.run { fetchSeriesDetail(request.copy(id = null)) })
    }
}

package unnamed

import android.app.Application
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Settings › Playlists through CatalogRepository: add (SuspendLambdaBody mode 5), list (mode 7), switch and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistSettingsTest {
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

    @Test
    fun playlistsAreAddedListedSwitchedAndDeleted() {
        assertEquals(ConnectionStatus.Ok, app.run { addPlaylist(app.xtream) })
        assertEquals(ConnectionStatus.Ok, app.run { addPlaylist(app.m3u) })

        assertEquals(listOf(PlaylistEntry("1", "Provider", "2100-01-01T00:00:00Z", 2), PlaylistEntry("2", "Sample", null, null)),
            app.run { listPlaylists() })
        assertEquals("the first listed playlist is selected after an add", 1, app.run { refreshPlaylist(false) }.id)

        app.run { setSelectedPlaylistId("2") }
        assertNull(app.catalog.currentPlaylist)
        val record = app.run { refreshPlaylist(false) }
        assertEquals(2, record.id)
        assertEquals(listOf("News One", "Sport One", "Music Hits"), record.live.channels.map { it.name })
        assertEquals(listOf("Harbour Lights"), record.movies.items.map { it.name })
        val file = File(application.cacheDir, "catalog_2.json")
        assertTrue(file.isFile)

        assertEquals(ConnectionStatus.Ok, app.run { deletePlaylist("2") })
        assertFalse(file.exists())
        assertNull(app.catalog.currentPlaylist)
        assertNull(app.catalog.preferences.getString("catalog_selected_playlist_id"))
        assertEquals(listOf("1"), app.run { listPlaylists() }.map { it.id })
        assertEquals(1, app.run { refreshPlaylist(false) }.id)
    }

    @Test
    fun refusedFormsAreInvalidAndUnreachableSourcesFailed() {
        val wrongLogin = app.xtream.copy(password = "wrong")
        val closedPort = app.xtream.copy(serverUrl = java.net.URI(app.base).host + ":9")

        assertEquals(ConnectionStatus.Invalid, app.run { addPlaylist(wrongLogin) })
        assertEquals(ConnectionStatus.Failed, app.run { addPlaylist(closedPort) })
        assertEquals(emptyList<PlaylistEntry>(), app.run { listPlaylists() })

        assertEquals(ConnectionStatus.Invalid, app.run { deletePlaylist("first") })
        assertEquals(ConnectionStatus.Failed, app.run { deletePlaylist("7") })

        app.server.setExpired(app.deviceId)
        for (call in listOf<suspend CatalogRepository.() -> Any?>({ listPlaylists() }, { addPlaylist(app.m3u) })) {
            try {
                app.run(call)
                fail("a device whose access ended is refused")
            } catch (e: DeviceAccessDeniedException) {
            }
        }

        app.server.stop()
        assertEquals(ConnectionStatus.Failed, app.run { addPlaylist(app.m3u) })
        assertEquals(emptyList<PlaylistEntry>(), app.run { listPlaylists() })
    }
}

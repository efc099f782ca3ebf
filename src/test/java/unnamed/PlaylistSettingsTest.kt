/*
 * Drives the playlist settings flow against a local test server owned by CatalogTestSupport. Its
 * run method executes a suspend block with a CatalogRepository receiver and returns the block's
 * result. One test adds support.xtream and support.m3u, then checks the listing order, switching
 * the selection, the per-playlist cache file and deletion. The other checks how refused logins,
 * unreachable hosts, bad ids and an expired device are reported. setUp gives each test a fresh
 * support object, and tearDown stops its server.
 */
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
    private lateinit var support: CatalogTestSupport

    @Before
    fun setUp() {
        // setUp runs before every test, so each test starts with its own CatalogTestSupport and
        // server.
        support = CatalogTestSupport(application)
    }

    @After
    fun tearDown() {
        support.server.stop()
    }

    @Test
    fun playlistsAreAddedListedSwitchedAndDeleted() {
        assertEquals(ConnectionStatus.Ok, support.run { addPlaylist(support.xtream) })
        assertEquals(ConnectionStatus.Ok, support.run { addPlaylist(support.m3u) })

        // Ids follow the order of the adds, "1" then "2". Only the first source carries the
        // timestamp and count fields; the second has null in both.
        assertEquals(listOf(PlaylistEntry("1", "Provider", "2100-01-01T00:00:00Z", 2), PlaylistEntry("2", "Sample", null, null)),
            support.run { listPlaylists() })
        assertEquals("the first listed playlist is selected after an add", 1, support.run { refreshPlaylist(false) }.id)

        // Choosing another id drops the loaded catalog at once, so currentPlaylist stays null
        // until refreshPlaylist loads the new selection.
        support.run { setSelectedPlaylistId("2") }
        assertNull(support.catalog.currentPlaylist)
        val record = support.run { refreshPlaylist(false) }
        assertEquals(2, record.id)
        assertEquals(listOf("News One", "Sport One", "Music Hits"), record.live.channels.map { it.name })
        assertEquals(listOf("Harbour Lights"), record.movies.items.map { it.name })
        // A refresh leaves a cache file named by playlist id in the app cache directory, and
        // deleting the playlist must remove it.
        val file = File(application.cacheDir, "catalog_2.json")
        assertTrue(file.isFile)

        // Deleting the selected playlist clears its cache file, the loaded catalog and the stored
        // selection, so the next refresh falls back to the remaining playlist 1.
        assertEquals(ConnectionStatus.Ok, support.run { deletePlaylist("2") })
        assertFalse(file.exists())
        assertNull(support.catalog.currentPlaylist)
        assertNull(support.catalog.preferences.getString("catalog_selected_playlist_id"))
        assertEquals(listOf("1"), support.run { listPlaylists() }.map { it.id })
        assertEquals(1, support.run { refreshPlaylist(false) }.id)
    }

    @Test
    fun refusedFormsAreInvalidAndUnreachableSourcesFailed() {
        // Both variants reuse the working support.xtream form. One has a password the server
        // rejects; the other points at port 9 of the same host, given as host and port with no
        // scheme, where no connection is expected to succeed.
        val wrongLogin = support.xtream.copy(password = "wrong")
        val closedPort = support.xtream.copy(serverUrl = java.net.URI(support.base).host + ":9")

        // A login the server answers but refuses is Invalid, while a host that cannot be reached
        // is Failed. Neither add stores a playlist, as the empty listing shows.
        assertEquals(ConnectionStatus.Invalid, support.run { addPlaylist(wrongLogin) })
        assertEquals(ConnectionStatus.Failed, support.run { addPlaylist(closedPort) })
        assertEquals(emptyList<PlaylistEntry>(), support.run { listPlaylists() })

        // A non-numeric id is expected to be Invalid, while a numeric id that matches no playlist
        // gives Failed.
        assertEquals(ConnectionStatus.Invalid, support.run { deletePlaylist("first") })
        assertEquals(ConnectionStatus.Failed, support.run { deletePlaylist("7") })

        // Once the server marks this device as expired, listing and adding must throw
        // DeviceAccessDeniedException instead of returning a status. The AssertionError from fail
        // is not caught by that handler, so a missing exception fails the test.
        support.server.setExpired(support.deviceId)
        for (call in listOf<suspend CatalogRepository.() -> Any?>({ listPlaylists() }, { addPlaylist(support.m3u) })) {
            try {
                support.run(call)
                fail("a device whose access ended is refused")
            } catch (e: DeviceAccessDeniedException) {
            }
        }

        // With the server stopped, the result differs from the expired case: add reports Failed
        // and listing returns an empty list instead of throwing.
        support.server.stop()
        assertEquals(ConnectionStatus.Failed, support.run { addPlaylist(support.m3u) })
        assertEquals(emptyList<PlaylistEntry>(), support.run { listPlaylists() })
    }
}

/*
 * Robolectric tests that use each Settings page through the Compose outline, then check what it
 * stored. They cover the account session and its expiry before and after the server changes it,
 * and switching and deleting playlists with their cache files. Other tests check the add form's
 * validation for Xtream and M3U, the language tag, content and playback choices, clearing history
 * in the channels store, and the About page's update row. Each test starts the app and opens a
 * page by name, and waits with await or awaitText wherever server calls or stores finish after the
 * click.
 */
package app.briteto.tv

import android.content.Context
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MainScreenTest
import unnamed.PlaybackPreferences
import unnamed.PlayerType
import unnamed.RefreshPolicy
import unnamed.RefreshPolicyStore
import unnamed.SubtitleSize
import unnamed.offMain

/** Settings as MainContent shows it, read and used through the screen outline, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : MainScreenTest() {
    @Test
    fun accountShowsTheSessionItsExpiryAndDaysLeftAndRefreshes() {
        start()
        open("Account")
        // The trial ends seven days from today in the default zone. The expected text has no space
        // before the parenthesis, as the screen shows it.
        val trialEnd = LocalDate.now(ZoneId.systemDefault()).plusDays(7)
        awaitText("Text \"Trial\"")
        assertTrue(host.outline(), host.outline().contains("Text \"Expires on $trialEnd(7 days left)\""))

        val paidUntil = Instant.now().plus(30, ChronoUnit.DAYS)
        // setActive changes the subscription on the server only, so the screen keeps showing Trial
        // until Refresh asks again. The expiry, 30 days from now, is turned into a local date in
        // the same zone.
        server.setActive("AND-9774-D56D", paidUntil)
        host.click("Refresh")
        awaitText("Text \"Active\"")
        val paidDate = paidUntil.atZone(ZoneId.systemDefault()).toLocalDate()
        assertTrue(host.outline(), host.outline().contains("Text \"Subscription\"\nText \"Expires on $paidDate(30 days left)\""))
    }

    @Test
    fun playlistsAreListedSwitchedAndDeletedAfterTheConfirm() {
        start()
        addPlaylists()
        open("Playlists")
        awaitText("Text \"Sample\"")
        // Both playlists are listed, and Provider's line begins with its expiry date.
        assertTrue(host.outline(), host.outline().contains("Text \"Provider\"\n  Text \"Expires on 2100-01-01"))

        host.click("Sample")
        // Tapping a playlist makes it current. The id 2 is stored in the catalog preferences and
        // currentPlaylist follows; both are awaited because they can lag the click, after which
        // its catalog is cached as catalog_2.json.
        await { catalog.preferences.getString("catalog_selected_playlist_id") == "2" }
        await { catalog.currentPlaylist?.id == 2 }
        assertTrue(File(app.cacheDir, "catalog_2.json").isFile)

        // The second ic_delete match is clicked, and the dialog naming Sample ties it to that row.
        click("ic_delete", 1)
        assertTrue(host.outline(), host.outline().contains("Dialog\n  Image \"ic_delete\"\n  Text \"Sample\""))
        host.click("OK")
        // After OK the row goes, the cached catalog file is removed, and only playlist 1 is left
        // in the store.
        await { !host.outline().contains("Text \"Sample\"") }
        assertTrue(host.outline().contains("Text \"Provider\""))
        assertFalse(File(app.cacheDir, "catalog_2.json").exists())
        assertEquals(listOf("1"), offMain { catalog.listPlaylists() }.map { it.id })
    }

    @Test
    fun theAddFormShowsRequiredFieldsThenAddsXtreamAndM3uAndShowsARefusal() {
        start()
        open("Playlists")
        click("+  Add playlist")
        // Submitting the empty Xtream form shows an error for each of its four required fields.
        click("Add playlist", 1)
        for (error in listOf("The playlist name is required", "The server URL is required", "The username is required", "The password is required")) {
            assertTrue(host.outline(), host.outline().contains("Text \"$error\""))
        }

        host.type("Playlist name", "Provider")
        host.type("Server URL", "127.0.0.1:18080")
        host.type("Username", "demo")
        host.type("Password", "wrong")
        host.click("Add playlist", 1)
        // A wrong password is refused, and the form stays open showing the refusal.
        awaitText("Text \"The playlist details are not valid\"")

        host.type("Password", "demo-pass")
        host.click("Add playlist", 1)
        // A valid login closes the form and returns to the Settings list, detected by its About
        // row.
        awaitText("Text \"About\"")

        click("Playlists")
        click("+  Add playlist")
        // M3U swaps the Xtream fields for a single M3U URL, built here from base.
        click("M3U")
        host.type("Playlist name", "Sample")
        host.type("M3U URL", base + "files/sample.m3u")
        host.click("Add playlist", 1)
        awaitText("Text \"About\"")
        click("Playlists")
        awaitText("Text \"Sample\"")
        assertTrue(host.outline(), host.outline().contains("Text \"Provider\""))
        // Both playlists are stored, Provider before Sample, in the order they were added.
        assertEquals(listOf("Provider", "Sample"), offMain { catalog.listPlaylists() }.map { it.name })
    }

    @Test
    fun choosingALanguageStoresItsTagAndRecreatesTheActivity() {
        start()
        open("Language")
        click("English")
        // The tag goes to app_locale, which MainActivity reads when it is created, and the
        // activity is recreated, so the old instance is destroyed.
        assertEquals("en", app.getSharedPreferences("app_locale", Context.MODE_PRIVATE).getString("language_tag", null))
        assertTrue(activity.isDestroyed)
    }

    @Test
    fun contentAndPlaybackChoicesChangeAndPersist() {
        start()
        open("Content and playback")
        for (choice in listOf("Daily", "VLC", "Off", "Large")) {
            click(choice)
            assertTrue(host.outline(), host.outline().contains("Radio [selected]\n  Text \"$choice\""))
        }
        // New store objects are built over the same app, so matching values show the choices were
        // persisted, not only held by the screen.
        assertEquals(RefreshPolicy.Daily, RefreshPolicyStore(app).policyHolder.value)
        val playback = PlaybackPreferences(app)
        assertEquals(PlayerType.Vlc, playback.playerType.value)
        assertEquals(false, playback.pipEnabled.value)
        assertEquals(SubtitleSize.Large, playback.subtitleSize.value)

        addPlaylists()
        // With playlists added, Update content refreshes them, and the page then shows a Last
        // updated line.
        host.click("Update content")
        awaitText("Text \"Last updated ")
    }

    @Test
    fun clearHistoryAsksFirstThenClears() {
        // The channels store file is seeded before start so the app loads it, with a favourite, a
        // recent channel and a watch mark.
        val store = File(app.filesDir, "datastore/channels.preferences")
        store.parentFile!!.mkdirs()
        store.writeText("favorite_channels=news\nrecent_channels=sport\nwatch_progress=movie\\:201|5000|60000\n")
        start()
        open("Content and playback")
        click("Clear all history", 1)
        assertTrue(host.outline(), host.outline().contains("Dialog\n  Text \"Clear all history\"\n  Text \"Removes all watch progress.\""))
        // The dialog only asks, so watch_progress is still in the file until OK.
        assertTrue(store.readText().contains("watch_progress"))
        host.click("OK")
        awaitText("Text \"History cleared\"")
        // The file is polled because it can be rewritten after the message shows. Clearing removes
        // watch progress and recent channels but keeps favourites.
        await { !store.readText().contains("watch_progress") }
        assertFalse(store.readText().contains("recent_channels"))
        assertTrue(store.readText().contains("favorite_channels=news"))
    }

    @Test
    fun aboutShowsVersionDeviceAndModelAndTheUpdateRowWhenTheServerReportsANewerVersion() {
        start()
        open("About")
        // Version and device id appear as consecutive rows. With no newer release reported, there
        // is no update row.
        assertTrue(host.outline(), host.outline().contains("Text \"App version\"\nText \"Briteto 3.0.0\"\nText \"Device ID\"\nText \"AND-9774-D56D\""))
        assertTrue(host.outline().contains("Text \"Device model\""))
        assertFalse(host.outline().contains("Update to version"))

        // After the newer release is set on the server, a new session is forced: the activity is
        // finished, the cached session status is removed from nexus_prefs and the app started
        // again. A stored update URL shows the new session has been read.
        server.setLatestRelease("3.1.0", "https://updates.invalid/briteto")
        activity.finish()
        app.getSharedPreferences("nexus_prefs", Context.MODE_PRIVATE).edit().remove("nexus_session_status").commit()
        start()
        await { app.getSharedPreferences("nexus_prefs", Context.MODE_PRIVATE).getString("nexus_session_update_url", null) != null }
        open("About")
        assertTrue(host.outline(), host.outline().contains("Text \"Update to version 3.1.0\""))
    }
}

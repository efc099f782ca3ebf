/*
 * Robolectric tests that start MainActivity and assert on the text outline of its Compose host.
 * Each test adds playlists through the catalog, builds the activity, then drives it by clicking
 * outline labels and polling until an expected fragment appears. setUp makes a fresh
 * CatalogTestSupport for each test, and tearDown stops its server.
 */
package app.briteto.tv

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.AppState
import unnamed.CatalogTestSupport
import unnamed.ChannelType
import unnamed.ComposeHostView
import unnamed.ContentType
import unnamed.LoginForm
import unnamed.offMain

/** The Live TV, Movies and Series tabs as MainContent shows them, with playlists added on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CatalogTabsTest {
    private val app = RuntimeEnvironment.getApplication() as BritetoApp
    private lateinit var support: CatalogTestSupport
    /**
     * Set only by start(); the host and outline getters fail with an uninitialized-property error
     * if read before it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        support = CatalogTestSupport(app)
    }

    @After
    fun tearDown() {
        support.server.stop()
    }

    /**
     * A getter rather than a stored value, so every read sees the current AppState.
     */
    private val state get() = app.uiState.value as AppState

    /**
     * Looked up again on each access, so an activity rebuilt by start() is picked up.
     */
    private val host: ComposeHostView get() = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView

    private val outline get() = host.outline()

    /**
     * The catalog calls run inside offMain. Each argument must be a LoginForm, or the cast fails.
     */
    private fun add(vararg forms: Any) = offMain {
        for (form in forms) state.services().catalog.addPlaylist(form as LoginForm)
    }

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Polls up to 250 times. Each round drains the main looper, checks done, then sleeps 20 ms,
     * which gives about 5 seconds plus idle time. On timeout the error carries the current
     * outline.
     */
    private fun await(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached in:\n$outline")
    }

    private fun awaitText(text: String) = await { outline.contains(text) }

    /**
     * After the host's click, the main looper is drained once so that the click's immediate
     * effects show in the outline; results that arrive later still need await.
     */
    private fun click(text: String, index: Int = 0) {
        host.click(text, index)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A label starting with * is the selected chip, with the star removed: "*All" gives a selected
     * chip with text All, while "News" gives a chip marked not selected.
     */
    private fun chips(vararg labels: String) = labels.joinToString("") { "  Chip" + (if (it.startsWith("*")) " [selected]" else " [not selected]") + "\n    Text \"${it.trimStart('*')}\"\n" }

    @Test
    fun liveTvListsTheChannelsUnderAllAndByCategoryWithTheirLogos() {
        add(support.xtream)
        start()
        awaitText("Text \"Music Hits\"")
        // The chip order must match exactly: Favourites, Recent, the selected All, then the three
        // categories.
        assertTrue(outline, outline.contains("List\n" + chips("Favourites", "Recent", "*All", "News", "Sport", "Music")))
        // Logos arrive after the names, so the image entry is awaited separately.
        await { outline.contains("Image \"News One\" value=") }
        for (name in listOf("News One", "Sport One", "Music Hits")) assertTrue(outline, outline.contains("Text \"$name\""))

        click("Sport")
        awaitText("Chip [selected]\n    Text \"Sport\"")
        assertTrue(outline, outline.contains("Text \"Sport One\""))
        assertFalse(outline, outline.contains("Text \"News One\""))
    }

    @Test
    fun aFavouriteShowsUnderFavouritesAndAnOpenedChannelUnderRecentInANewActivity() {
        add(support.xtream)
        start()
        awaitText("Text \"Sport One\"")
        // Index 1 picks the second ic_star; the next wait checks that it became Sport One's
        // selected button.
        click("ic_star", 1)
        await { outline.contains("Text \"Sport One\"\n    IconButton [selected]") }
        click("News One")
        controller.get().onBackPressed()
        awaitText("Text \"Favourites\"")
        click("Favourites")
        await { outline.contains("Text \"Sport One\"") && !outline.contains("Text \"News One\"") }

        // Destroying and rebuilding the activity checks that favourites and recents outlive it.
        controller.pause().stop().destroy()
        start()
        awaitText("Text \"Music Hits\"")
        click("Favourites")
        await { outline.contains("Text \"Sport One\"") && !outline.contains("Text \"Music Hits\"") }
        click("Recent")
        await { outline.contains("Text \"News One\"") && !outline.contains("Text \"Sport One\"") }
    }

    @Test
    fun moviesAndSeriesListTheFilmsAndSeriesAndSwitchingThePlaylistChangesThem() {
        add(support.xtream, support.m3u)
        start()
        click("Movies")
        awaitText("Text \"Paper Crowns\"")
        assertTrue(outline, outline.contains("Text \"Harbour Lights\""))
        await { outline.contains("Image \"Harbour Lights\" value=") }
        click("Series")
        awaitText("Text \"The Quiet Valley\"")

        click("Settings")
        click("Playlists")
        awaitText("Text \"Sample\"")
        click("Sample")
        // The list is only checked after the current playlist has switched to id 2.
        await { state.services().catalog.currentPlaylist?.id == 2 }
        click("Movies")
        await { outline.contains("Text \"Harbour Lights\"") && !outline.contains("Text \"Paper Crowns\"") }
    }

    @Test
    fun lockedContentIsHiddenWhileAPinIsSetAndTheControlsAreLocked() {
        add(support.xtream)
        val parental = state.parentalControls
        // The channel lock is set before start, using the id that the current playlist gives News
        // One.
        parental.setChannelLocked(offMain { state.services().catalog.getPlaylist(false) }.channels.first { it.name == "News One" }.id, true)
        start()
        awaitText("Text \"News One\"")

        parental.setPin("1234")
        click("Movies")
        awaitText("Text \"Harbour Lights\"")
        parental.updateLockedSet(ChannelType.Movies, listOf(moviesId("Harbour Lights")), true)
        // The locked film only disappears after relock, once a PIN is set.
        parental.relock()
        await { !outline.contains("Text \"Harbour Lights\"") && outline.contains("Text \"Paper Crowns\"") }
        click("Live TV")
        await { !outline.contains("Text \"News One\"") && outline.contains("Text \"Sport One\"") }
        click("ic_lock", 0)
        await { !outline.contains("Text \"Sport One\"") && outline.contains("Text \"Music Hits\"") }

        // A correct PIN must make both hidden channels show again.
        assertTrue(parental.verifyPin("1234"))
        await { outline.contains("Text \"News One\"") && outline.contains("Text \"Sport One\"") }
    }

    private fun moviesId(name: String) = offMain {
        state.services().catalog.getContentList(ContentType.Movie, false).items.first { it.name == name }.id
    }

    @Test
    fun withNoPlaylistTheTabShowsItsEmptyStateAndAFailedLoadItsError() {
        // A new device: the list's first load comes before the start-up session has a token, and loads again after it.
        app.getSharedPreferences("nexus_prefs", Context.MODE_PRIVATE).edit().clear().commit()
        start()
        awaitText("Text \"No playlist yet: add one in Settings › Playlists\"")

        add(support.xtream)
        // Changing the provider password on the server makes the Movies load fail. Restoring it
        // and pressing Retry must bring the list back.
        support.server.setProviderPassword("demo", "changed")
        click("Movies")
        awaitText("Text \"The list could not be loaded\"")
        support.server.setProviderPassword("demo", "demo-pass")
        click("Retry")
        awaitText("Text \"Paper Crowns\"")
    }
}

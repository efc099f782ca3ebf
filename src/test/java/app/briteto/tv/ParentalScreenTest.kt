/*
 * Robolectric tests that drive Settings › Parental control through the Compose outline and check
 * both the screen and the ParentalControls preferences behind it. Each test either sets the PIN
 * and locks directly on ParentalControls before opening the page, or goes through the Set PIN
 * dialogs. openParental starts the app, adds the playlists and refreshes the catalog, so the item
 * sheets and locked counts have content. The tests cover confirming a new PIN, the automatic adult
 * lock on the first PIN, wrong and right unlocks, toggling items and channels, Lock now, Change
 * PIN and Disable.
 */
package app.briteto.tv

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainScreenTest
import unnamed.ParentalControls
import unnamed.ParentalState
import unnamed.offMain

/** Settings › Parental control as MainContent shows it, with the stand-in server's Xtream playlist loaded as the active catalog. */
@RunWith(RobolectricTestRunner::class)
class ParentalScreenTest : MainScreenTest() {
    /**
     * Read through a getter, so each use fetches the object from state at that moment rather than
     * one captured when the test class was built.
     */
    private val controls: ParentalControls get() = state.parentalControls

    private fun openParental() {
        start()
        addPlaylists()
        // The refresh runs off the main thread and its result is awaited, so the Live TV, Movies
        // and Series rows have items to count when the page opens.
        offMain { catalog.refreshPlaylist(false) }
        open("Parental control")
    }

    /**
     * Types into the field labelled by the prompt, then confirms. One helper serves the new,
     * confirm and unlock dialogs, since only the prompt differs.
     */
    private fun enterPin(prompt: String, pin: String) {
        host.type(prompt, pin)
        click("OK")
    }

    private fun shows(text: String) = host.outline().contains(text)

    /** Row titles with their subtitles, as the outline shows them. */
    private fun row(title: String, subtitle: String) = "Text \"$title\"\n  Text \"$subtitle\""

    @Test
    fun aNewPinMustBeConfirmedAndTheFirstPinLocksTheAdultChannel() {
        openParental()
        click("Set PIN")
        enterPin("Enter a new PIN", "1234")
        // A mismatched confirmation is refused: the error shows, the row still offers Set PIN, and
        // no pin_hash is stored.
        enterPin("Confirm the new PIN", "4321")
        assertTrue(host.outline(), shows("Text \"The PINs do not match\""))
        assertTrue(shows("Text \"Set PIN\""))
        assertNull(controls.prefs.getString("pin_hash", null))

        click("Set PIN")
        enterPin("Enter a new PIN", "1234")
        enterPin("Confirm the new PIN", "1234")
        // The first PIN locks the channels counted as adult; with this playlist that is one live
        // channel, kept by id 104 in locked_live, while Movies and Series stay at 0.
        assertTrue(host.outline(), shows("Text \"1 adult channels were locked automatically\""))
        assertTrue(shows(row("Live TV", "1 locked")) && shows(row("Movies", "0 locked")) && shows(row("Series", "0 locked")))
        assertEquals(setOf("104"), controls.prefs.getStringSet("locked_live", null))
        // The stored hash must equal hashPin over the stored salt and the PIN, so a check later
        // depends on the salt being saved alongside it.
        assertEquals(ParentalControls.hashPin(controls.prefs.getString("pin_salt", null)!!, "1234"), controls.prefs.getString("pin_hash", null))
    }

    @Test
    fun thePinUnlocksThePageWhereItemsAndLockedChannelsAreToggled() {
        // The PIN and a lock on channel 101 are set directly, and relock returns the page to its
        // locked state. It therefore opens with only Unlock to edit and no Locked categories.
        controls.setPin("1234")
        controls.setChannelLocked("101", true)
        controls.relock()
        openParental()
        assertFalse(shows("Locked categories"))
        click("Unlock to edit")
        // A wrong PIN keeps the dialog open with the field in its error state; the right one then
        // closes it.
        enterPin("Enter your PIN", "0000")
        assertTrue(host.outline(), shows("TextField [error]") && shows("Text \"Wrong PIN\""))
        enterPin("Enter your PIN", "1234")
        assertFalse(host.outline(), shows("Dialog"))

        // Movies appears more than once in the outline; the extra argument picks the page's row,
        // which opens a sheet of films with checkboxes.
        click("Movies", 1)
        assertTrue(host.outline(), shows("Sheet\n  Row\n    Text \"Harbour Lights\"\n    Checkbox [not selected]\n  Row\n    Text \"Paper Crowns\""))
        // A click on a title toggles its lock. The lock is stored as movie:202 in locked_movies
        // and the row count follows; the second click below brings it back to 0.
        click("Paper Crowns")
        assertTrue(host.outline(), shows(row("Movies", "1 locked")) && shows("Text \"Paper Crowns\"\n    Checkbox [selected]"))
        assertEquals(setOf("movie:202"), controls.prefs.getStringSet("locked_movies", null))
        click("Paper Crowns")
        assertTrue(host.outline(), shows(row("Movies", "0 locked")))
        // Back closes the sheet first; idling the main looper lets the dismissal recompose before
        // the outline is read.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.outline(), !shows("Sheet") && shows("Text \"Locked categories\""))

        assertTrue(host.outline(), shows(row("Locked channels", "1 locked")))
        click("Locked channels")
        // A channel's label is its number, two spaces and its name. Its checkbox starts selected
        // because of the lock set before opening.
        assertTrue(host.outline(), shows("Text \"1  News One\"\n    Checkbox [selected]"))
        click("1  News One")
        assertTrue(host.outline(), shows(row("Locked channels", "No locked channels")) && shows("Text \"1  News One\"\n    Checkbox [not selected]"))
        // Unlocking the only locked channel leaves lockedChannels in the state as an empty set.
        assertEquals(emptySet<String>(), (controls.state.value as ParentalState).lockedChannels)
    }

    @Test
    fun lockNowAsksForThePinAgainChangePinTakesTheNewOneAndDisableRemovesEverything() {
        openParental()
        click("Set PIN")
        enterPin("Enter a new PIN", "1234")
        enterPin("Confirm the new PIN", "1234")
        // Lock now hides the editing rows and brings back Unlock to edit, so the PIN must be
        // entered again to go on.
        click("Lock now")
        assertTrue(host.outline(), shows("Text \"Unlock to edit\"") && !shows("Lock now"))
        click("Unlock to edit")
        enterPin("Enter your PIN", "1234")

        click("Change PIN")
        enterPin("Enter a new PIN", "5678")
        enterPin("Confirm the new PIN", "5678")
        // No adult-lock message follows the change, yet the lock on 104 from the first PIN is
        // still in locked_live below.
        assertFalse("only the first PIN auto-locks", shows("adult channels"))
        click("Lock now")
        click("Unlock to edit")
        // Once relocked, the old PIN is refused and only the new one unlocks.
        enterPin("Enter your PIN", "1234")
        assertTrue(host.outline(), shows("Text \"Wrong PIN\""))
        enterPin("Enter your PIN", "5678")
        assertTrue(host.outline(), shows("Text \"Change PIN\""))
        assertEquals(setOf("104"), controls.prefs.getStringSet("locked_live", null))

        // Disable asks first. Cancel leaves everything as it was, while OK removes the hash and
        // locked_live and brings the page back to Set PIN.
        click("Disable parental control")
        assertTrue(host.outline(), shows("Dialog\n  Text \"Disable parental control\"\n  Text \"The PIN and all locks will be removed.\""))
        click("Cancel")
        assertFalse(shows("Dialog"))
        click("Disable parental control")
        click("OK")
        assertTrue(host.outline(), shows("Text \"Set PIN\"") && !shows("Dialog"))
        assertNull(controls.prefs.getString("pin_hash", null))
        assertNull(controls.prefs.getStringSet("locked_live", null))
    }
}

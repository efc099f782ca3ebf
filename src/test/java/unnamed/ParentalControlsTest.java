/*
 * Checks ParentalControls. Every instance reads the "parental" shared preferences, so the tests
 * write through one instance and read back through a new one. State is read from the repository's
 * current value as ParentalState. It shows whether a PIN is set (enabled), whether it is unlocked,
 * and which categories per ChannelType and which channels are locked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParentalControlsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ParentalState state(ParentalControls controls) {
        // The cast assumes the repository holds a ParentalState.
        return (ParentalState) controls.repository.getValue();
    }

    @Test
    public void pinIsVerifiedRightAndRefusedWrong() {
        ParentalControls controls = new ParentalControls(context);
        assertFalse(state(controls).enabled);
        // Before any PIN is set, even the empty string is refused.
        assertFalse("nothing unlocks with no PIN", controls.verifyPin(""));
        assertFalse(state(controls).unlocked);

        // Setting a PIN enables the controls and unlocks them at once. The value stored under
        // pin_hash is 64 lowercase hex characters.
        controls.setPin("1234");
        assertTrue(state(controls).enabled);
        assertTrue(state(controls).unlocked);
        String hash = context.getSharedPreferences("parental", Context.MODE_PRIVATE).getString("pin_hash", null);
        assertTrue(hash, hash.matches("[0-9a-f]{64}"));

        // relock comes before the new instance, so that instance starts locked and only the right
        // PIN unlocks it.
        controls.relock();
        ParentalControls again = new ParentalControls(context);
        assertFalse(again.verifyPin("4321"));
        assertFalse(state(again).unlocked);
        assertTrue(again.verifyPin("1234"));
        assertTrue(state(again).unlocked);
    }

    @Test
    public void lockedSetsAndChannelsSurviveANewInstance() {
        ParentalControls controls = new ParentalControls(context);
        // The duplicate "news" collapses into the set, and removing it leaves only "adult".
        controls.updateLockedSet(ChannelType.Live, Arrays.asList("news", "adult", "news"), true);
        controls.updateLockedSet(ChannelType.Live, Collections.singletonList("news"), false);
        controls.updateLockedSet(ChannelType.Series, Collections.singletonList("s1"), true);
        controls.setChannelLocked("c1", true);
        controls.setChannelLocked("c2", true);
        controls.setChannelLocked("c2", false);

        ParentalState restored = state(new ParentalControls(context));
        assertEquals(Collections.singleton("adult"), restored.lockedCategories.get(ChannelType.Live));
        // A type that was never updated reads as an empty set, not null.
        assertEquals(Collections.emptySet(), restored.lockedCategories.get(ChannelType.Movies));
        assertEquals(Collections.singleton("s1"), restored.lockedCategories.get(ChannelType.Series));
        assertEquals(Collections.singleton("c1"), restored.lockedChannels);
        // Live categories are stored as a string set under locked_live.
        assertEquals(Collections.singleton("adult"),
                context.getSharedPreferences("parental", Context.MODE_PRIVATE).getStringSet("locked_live", null));
    }

    @Test
    public void relockDropsOnlyTheUnlock() {
        ParentalControls controls = new ParentalControls(context);
        controls.setPin("0000");
        controls.setChannelLocked("c9", true);
        // relock clears only the unlock: the PIN, enabled flag and locked channels remain.
        controls.relock();

        ParentalState locked = state(controls);
        assertFalse(locked.unlocked);
        assertTrue(locked.enabled);
        assertEquals(Collections.singleton("c9"), locked.lockedChannels);
        assertTrue(controls.verifyPin("0000"));
    }
}

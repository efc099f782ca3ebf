/*
 * Checks the playback preference store and the refresh policy store. Values written through one
 * instance are read back by a new one over the same shared preferences, and each shows at once in
 * its flow's current value. The defaults are the Auto player, Medium subtitles, picture-in-picture
 * on and the Manual policy. Stored names that match no value fall back to those defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaybackSettingsStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void playbackSettingsSurviveANewInstanceAndShowInTheirFlows() {
        PlaybackPreferences prefs = new PlaybackPreferences(context);
        assertEquals(PlayerType.Auto, prefs.playerType.getValue());
        assertEquals(SubtitleSize.Medium, prefs.subtitleSize.getValue());
        assertEquals(true, prefs.pipEnabled.getValue());

        prefs.setPlayer(PlayerType.Vlc);
        prefs.setSubtitleSize(SubtitleSize.Large);
        prefs.setPictureInPicture(false);
        // Marks stream 42 for VLC, and the new instance reads the marked set back from its flow.
        prefs.setVlcStream("42", true);
        assertEquals(PlayerType.Vlc, prefs.playerType.getValue());
        assertEquals(SubtitleSize.Large, prefs.subtitleSize.getValue());
        assertEquals(false, prefs.pipEnabled.getValue());

        PlaybackPreferences restored = new PlaybackPreferences(context);
        assertEquals(PlayerType.Vlc, restored.playerType.getValue());
        assertEquals(SubtitleSize.Large, restored.subtitleSize.getValue());
        assertEquals(false, restored.pipEnabled.getValue());
        assertEquals(Collections.singleton("42"), restored.vlcStreamsFlow.getValue());
    }

    @Test
    public void vlcIsChosenPerStreamOnlyUnderAuto() {
        PlaybackPreferences prefs = new PlaybackPreferences(context);
        // Under Auto, only streams marked one by one may use VLC: stream 7 may, stream 8 may not.
        prefs.setVlcStream("7", true);
        assertTrue(prefs.isVlcStreamAllowed("7"));
        assertFalse(prefs.isVlcStreamAllowed("8"));
        // ExoPlayer refuses VLC even for a marked stream, while Vlc allows it for any stream.
        prefs.setPlayer(PlayerType.ExoPlayer);
        assertFalse(prefs.isVlcStreamAllowed("7"));
        prefs.setPlayer(PlayerType.Vlc);
        assertTrue(prefs.isVlcStreamAllowed("8"));
        prefs.setPlayer(PlayerType.Auto);
        // Unmarking under Auto is stored, so a new instance refuses stream 7.
        prefs.setVlcStream("7", false);
        assertFalse(new PlaybackPreferences(context).isVlcStreamAllowed("7"));
    }

    @Test
    public void refreshPolicySurvivesANewInstanceAndShowsInItsFlow() {
        RefreshPolicyStore store = new RefreshPolicyStore(context);
        assertEquals(RefreshPolicy.Manual, store.policyHolder.getValue());
        store.setPolicy(RefreshPolicy.Daily);
        assertEquals(RefreshPolicy.Daily, store.policyHolder.getValue());
        assertEquals(RefreshPolicy.Daily, new RefreshPolicyStore(context).policyHolder.getValue());
    }

    @Test
    public void unknownStoredNamesFallBackToTheirDefaults() {
        // Unknown names are written straight into the preferences. A name that maps to no constant
        // gives the default rather than an error.
        context.getSharedPreferences("playback", Context.MODE_PRIVATE).edit()
                .putString("player", "Kodi").putString("subtitle_size", "Huge").commit();
        // The refresh policy lives in the content_refresh preferences under the key policy.
        context.getSharedPreferences("content_refresh", Context.MODE_PRIVATE).edit().putString("policy", "Weekly").commit();
        PlaybackPreferences prefs = new PlaybackPreferences(context);
        assertEquals(PlayerType.Auto, prefs.playerType.getValue());
        assertEquals(SubtitleSize.Medium, prefs.subtitleSize.getValue());
        assertEquals(RefreshPolicy.Manual, new RefreshPolicyStore(context).policyHolder.getValue());
    }
}

/*
 * Robolectric tests that build MainActivity directly and check what it does when it starts. They
 * cover the tab chips in the Compose outline, a stored language tag becoming the configuration's
 * locale and layout direction, and system bars hidden or kept depending on the leanback feature. A
 * further test checks the application's image loader decoding a PNG fetched from the server on
 * port 18080. Each test builds its own activity, so preferences and package features set before
 * the build are what that activity reads.
 */
package app.briteto.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.briteto.player.R;
import server.StandInServer;

import unnamed.ComposeHostView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application from Robolectric; the language test writes preferences through it and the
     * image test casts it to BritetoApp, so it must be the app's own Application class.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The content root must hold the Compose host as its first child; anything else there makes
     * the cast throw ClassCastException.
     */
    private static ComposeHostView host(MainActivity activity) {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startsThroughTheAppAndShowsTheTabs() {
        ComposeHostView host = host(Robolectric.buildActivity(MainActivity.class).setup().get());
        // startsWith pins the chip order: Live TV selected first, then Movies, Series and Settings
        // unselected. Passing the outline as the message prints the whole screen on a mismatch.
        assertTrue(host.outline(), host.outline().startsWith(
                "Chip [selected]\n  Text \"Live TV\"\nChip [not selected]\n  Text \"Movies\"\nChip [not selected]\n  Text \"Series\"\n"
                        + "Chip [not selected]\n  Text \"Settings\"\n"));
        host.click("Settings");
        // The click only schedules recomposition on the main looper; without idling, the outline
        // would still show Live TV selected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.outline(), host.outline().contains("Chip [selected]\n  Text \"Settings\""));
        assertTrue(host.outline(), host.outline().contains("Chip [not selected]\n  Text \"Live TV\""));
    }

    @Test
    public void aStoredLanguageTagIsAppliedWithItsLayoutDirection() {
        // commit() writes synchronously, so the tag is stored before the activity below is built
        // and reads it. Arabic is right-to-left, so the layout direction is expected to flip as
        // well.
        context.getSharedPreferences("app_locale", Context.MODE_PRIVATE).edit().putString("language_tag", "ar").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getResources().getConfiguration().getLayoutDirection());
    }

    @Test
    public void systemBarsAreHiddenOnAPhoneAndLeftAloneOnLeanback() {
        // Without the leanback feature the activity is treated as a phone. The systemBars mask of
        // the requested visible types must be 0, and bars come back only transiently on a swipe.
        WindowInsetsController phone = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getInsetsController();
        assertEquals(0, phone.getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, phone.getSystemBarsBehavior());

        // The feature affects only activities built afterwards, so a second one is built. On it
        // the systemBars bits stay requested and the behaviour is left at default.
        shadowOf(context.getPackageManager()).setSystemFeature("android.software.leanback", true);
        WindowInsetsController tv = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getInsetsController();
        assertEquals(WindowInsets.Type.systemBars(), tv.getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
        assertEquals(WindowInsetsController.BEHAVIOR_DEFAULT, tv.getSystemBarsBehavior());
    }

    @Test
    public void anImageServedByTheServerComesBackDecodedThroughTheAppsLoader() throws Exception {
        // The server must be up before the loader's request; finally stops it even when an
        // assertion fails, so the port is free for later tests.
        StandInServer server = StandInServer.start(18080);
        try {
            BritetoApp app = (BritetoApp) context;
            // The URL is built from the api_base_url resource, so this relies on that base
            // reaching the server on 18080. A 48×48 Bitmap shows the bytes came back decoded as an
            // image.
            Bitmap image = app.newLoader(app).execute(app.getString(R.string.api_base_url) + "files/logos/placeholder.png");
            assertEquals(48, image.getWidth());
            assertEquals(48, image.getHeight());
        } finally {
            server.stop();
        }
    }
}

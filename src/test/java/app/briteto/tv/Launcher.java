package app.briteto.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import unnamed.ComposeHostView;

/**
 * The start, with Robolectric as the host: starts the server stand-in, launches the app's launcher
 * activity as a launcher does, and prints the screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        // The server is stopped in finally so the port is freed even when the launch or the
        // outline fails.
        StandInServer server = StandInServer.start(18080);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher intent picks whichever activity the manifest declares, as a home screen
            // would.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> activityClass = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            ComposeHostView host = (ComposeHostView) content.getChildAt(0);
            // The start-up session and the list's load after it run in the background: the screen is printed once they are
            // done (or after 5 s, as it is then).
            for (int i = 0; i < 250; i++) {
                // Up to 250 rounds of 20 ms, about 5 s; each round runs the main-looper work the
                // background tasks posted, then sleeps to let them go on.
                shadowOf(Looper.getMainLooper()).idle();
                String screen = host.outline();
                if (!screen.contains("Loading") && !screen.contains("could not be loaded")) {
                    break;
                }
                Thread.sleep(20);
            }
            System.out.println(host.outline());
        } finally {
            server.stop();
        }
    }
}

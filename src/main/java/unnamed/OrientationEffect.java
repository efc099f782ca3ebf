package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import kotlin.Unit;

/**
 * Merged player-screen lambdas on the Activity. Mode 1, the DisposableEffect of ScreenOrientationLock: in the landscape layout the
 * player is full screen (ActivityAction's fullscreen: sensor landscape, bars hidden, both restored when it leaves). Mode 2, the full
 * screen button: switches between portrait and landscape.
 */
public final class OrientationEffect implements UnaryCallback, Action {
    private final Activity activity;
    private final boolean landscape;
    private final int mode;

    public OrientationEffect(Activity activity, boolean landscape, int mode) {
        this.activity = activity;
        this.landscape = landscape;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope) {
        // In portrait the effect does nothing and returns null, so orientation and bars stay as
        // they are.
        return landscape ? new ActivityAction(activity, 1).invoke(scope) : null;
    }

    @Override
    public Object invoke() {
        if (activity != null) {
            // With no Activity this does nothing. Landscape asks for portrait; portrait asks for
            // sensor landscape, which can turn either way.
            activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        return Unit.INSTANCE;
    }
}

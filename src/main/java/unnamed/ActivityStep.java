package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * What an activity effect of the player does when it leaves the composition (its onDispose). Mode 9 (after
 * ActivityAction's fullscreen): the orientation is free again and the system bars show. Mode 10: the orientation is
 * free again.
 */
public final class ActivityStep implements DisposableResult {
    public final int mode;
    public final Activity activity;
    public final SystemBarsControllerCompat controller;

    public ActivityStep(int mode, Activity activity, SystemBarsControllerCompat controller) {
        this.mode = mode;
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void dispose() {
        // Runs in both modes, so a locked orientation never outlives the effect.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Only mode 9 follows a fullscreen that hid the bars, so only it shows them again.
        if (mode == 9) {
            controller.impl.showBars();
        }
    }
}

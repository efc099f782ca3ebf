package unnamed;

import android.app.Activity;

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
        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
        activity.setRequestedOrientation(-1);
        if (mode == 9) {
            controller.impl.showBars();
        }
    }
}

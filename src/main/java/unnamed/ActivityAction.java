/*
 * A callback for an activity, with two behaviours picked by mode, each getting a disposable scope
 * and returning an ActivityStep. Mode 0 only wraps the activity; any other mode locks the screen
 * to sensor landscape, hides the system bars through a compat controller and returns a step that
 * keeps that controller.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;

public final class ActivityAction implements UnaryCallback {
    public final int mode;
    public final Activity activity;

    public ActivityAction(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.mode) {
            case 0:
                ((DisposableScope) argument).getClass();
                // No window controller is created here, so the step receives null in its place.
                return new ActivityStep(10, this.activity, null);
            default:
                ((DisposableScope) argument).getClass();
                Activity activity = this.activity;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                Window window = activity.getWindow();
                View decorView = activity.getWindow().getDecorView();
                // The controller is built on the activity's window and its decor view, and hiding
                // the bars goes through its implementation object.
                SystemBarsControllerCompat windowController = new SystemBarsControllerCompat(window, decorView);
                SystemBarsController insetsController = windowController.impl;
                insetsController.hideBars();
                insetsController.applyBehavior();
                // The controller is handed to the returned step along with the activity.
                return new ActivityStep(9, activity, windowController);
        }
    }
}

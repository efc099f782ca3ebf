// Stand-in for AndroidX core's WindowInsetsControllerCompat from API 30: the platform's WindowInsetsController.
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class SystemBarsControllerApi30 extends SystemBarsController {
    public SystemBarsControllerApi30(Window window, DecorViewController decor) {
        super(window, decor);
    }

    @Override
    public void hideBars() {
        window.getInsetsController().hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void showBars() {
        window.getInsetsController().show(WindowInsets.Type.systemBars());
    }

    @Override
    public void applyBehavior() {
        // The behaviour is fixed to showing transient bars on swipe, whereas AndroidX's
        // setSystemBarsBehavior takes the behaviour as an argument.
        window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override
    public void setAppearanceLight(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}

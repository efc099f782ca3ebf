// Stand-in for AndroidX core's WindowInsetsControllerCompat before API 26: system UI visibility flags on the decor view.
package unnamed;

import android.view.View;
import android.view.Window;

public class SystemBarsControllerLegacy extends SystemBarsController {
    public SystemBarsControllerLegacy(Window window, DecorViewController decor) {
        super(window, decor);
    }

    private void setFlags(int set, int unset) {
        View view = window.getDecorView();
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~unset | set);
    }

    @Override
    public void hideBars() {
        setFlags(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, 0);
    }

    @Override
    public void showBars() {
        setFlags(0, View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void applyBehavior() {
        setFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void setAppearanceLight(boolean light) {
        setFlags(light ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0, light ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean light) {
        // Sets the light navigation bar flag at every level, whereas AndroidX does nothing here
        // below API 26.
        setFlags(light ? View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0, light ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}

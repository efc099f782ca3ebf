/*
 * Makes the window draw edge to edge with transparent status and navigation bars. It then sets
 * whether each bar uses a light appearance, through a controller chosen by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class StatusBarStyler extends BaseStyler {
    @Override // unnamed.BaseStyler
    public void apply(SystemBarStyle lightStyle, SystemBarStyle darkStyle, Window window, View view, boolean statusDarkScrim, boolean navigationDarkScrim) {
        lightStyle.getClass();
        darkStyle.getClass();
        window.getClass();
        view.getClass();
        ResultUtils.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        DecorViewController insets = new DecorViewController(view);
        // Picks the newest controller the running SDK supports: 35 and up, then 30 and up, then 26
        // and up, otherwise the legacy one.
        SystemBarsController controller = Build.VERSION.SDK_INT >= 35 ? new SystemBarsControllerApi35(window, insets) : Build.VERSION.SDK_INT >= 30 ? new SystemBarsControllerApi30(window, insets) : Build.VERSION.SDK_INT >= 26 ? new SystemBarsControllerApi26(window, insets) : new SystemBarsControllerLegacy(window, insets);
        // A bar uses the light appearance when its scrim is not dark. For example, statusDarkScrim
        // false gives a light status bar.
        controller.setAppearanceLight(!statusDarkScrim);
        controller.setAppearanceLightNavigationBars(!navigationDarkScrim);
    }
}

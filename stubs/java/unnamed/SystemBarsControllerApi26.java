// Stand-in for AndroidX core's WindowInsetsControllerCompat on API 26 to 29 (the same flags as before).
package unnamed;

import android.view.Window;

public class SystemBarsControllerApi26 extends SystemBarsControllerLegacy {
    public SystemBarsControllerApi26(Window window, DecorViewController decor) {
        super(window, decor);
    }
}

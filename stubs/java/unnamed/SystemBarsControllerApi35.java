// Stand-in for AndroidX core's WindowInsetsControllerCompat from API 35 (the same platform calls as API 30).
package unnamed;

import android.view.Window;

public class SystemBarsControllerApi35 extends SystemBarsControllerApi30 {
    public SystemBarsControllerApi35(Window window, DecorViewController decor) {
        super(window, decor);
    }
}

// Stand-in for AndroidX core's WindowInsetsControllerCompat (the facade): the SystemBarsController form for the platform level.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsControllerCompat {
    public final SystemBarsController impl;

    public SystemBarsControllerCompat(Window window, View view) {
        DecorViewController decor = new DecorViewController(view);
        int sdk = Build.VERSION.SDK_INT;
        impl = sdk >= 35 ? new SystemBarsControllerApi35(window, decor) : sdk >= 30 ? new SystemBarsControllerApi30(window, decor)
                : sdk >= 26 ? new SystemBarsControllerApi26(window, decor) : new SystemBarsControllerLegacy(window, decor);
    }
}

// Stand-in for AndroidX activity's edge-to-edge implementation base: styles a window's system bars.
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class BaseStyler {
    public abstract void apply(SystemBarStyle lightStyle, SystemBarStyle darkStyle, Window window, View view, boolean statusDarkScrim,
            boolean navigationDarkScrim);
}

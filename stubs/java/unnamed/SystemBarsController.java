// Stand-in for AndroidX core's WindowInsetsControllerCompat implementation: hides and styles a window's system bars.
package unnamed;

import android.view.Window;

public abstract class SystemBarsController {
    protected final Window window;
    protected final DecorViewController decor;

    protected SystemBarsController(Window window, DecorViewController decor) {
        this.window = window;
        this.decor = decor;
    }

    /** Hides the status and navigation bars. */
    public abstract void hideBars();

    /** Shows the status and navigation bars again. */
    public abstract void showBars();

    /** Lets a swipe show the hidden bars for a while. */
    public abstract void applyBehavior();

    /** Dark status bar icons on a light background, or light icons. */
    public abstract void setAppearanceLight(boolean light);

    /** Dark navigation bar icons on a light background, or light icons. */
    public abstract void setAppearanceLightNavigationBars(boolean light);
}

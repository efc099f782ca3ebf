// Stand-in for AndroidX core's view helper that the bar controllers are given (SoftwareKeyboardControllerCompat over the decor view).
package unnamed;

import android.view.View;

public final class DecorViewController {
    public final View view;

    public DecorViewController(View view) {
        this.view = view;
    }
}

package unnamed;

import android.view.View;

/** The player screen's DisposableEffect on its view: the screen stays on while the player is shown. */
public final class KeepScreenOnEffect implements UnaryCallback {
    private final View view;
    private final int mode;

    public KeepScreenOnEffect(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope) {
        // The flag is set on entry and cleared on dispose, so leaving the player lets the screen
        // sleep again.
        view.setKeepScreenOn(true);
        return (DisposableResult) () -> view.setKeepScreenOn(false);
    }
}

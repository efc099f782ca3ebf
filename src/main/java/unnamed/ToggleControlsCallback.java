package unnamed;

import kotlin.Unit;

/** A click on the player area: shows or hides the controls, and counts the click so the auto-hide starts over. */
public final class ToggleControlsCallback implements Action {
    private final MutableStateHolder visible;
    private final IntState clicks;
    private final int mode;

    public ToggleControlsCallback(MutableStateHolder visible, IntState clicks, int mode) {
        this.visible = visible;
        this.clicks = clicks;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // The state must hold a Boolean, because unboxing null would throw.
        visible.setValue(!(Boolean) visible.getValue());
        // The count rises on every click, whether showing or hiding, so anything keyed on it
        // restarts even when the visibility flips back.
        clicks.setIntValue(clicks.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}

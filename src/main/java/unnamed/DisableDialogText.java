/*
 * Composes an outlined Cancel button whose click writes false into the shared boolean state,
 * closing the dialog that reads it; mode is kept but never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.briteto.player.R;

/** The disable confirmation's Cancel button: closes the dialog. */
public final class DisableDialogText implements Function2<Object, Object, Object> {
    public final MutableStateHolder state;
    public final int mode;

    public DisableDialogText(MutableStateHolder state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ButtonHelpers.outlinedButton(() -> {
            // Writing FALSE is the click's only effect; the label is composed separately through
            // SettingsRows.label.
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, ModifierRoot.INSTANCE, false, null, null, null, null, new ComposableContent(R.string.cancel, false,
                (Function3) (scope, labelComposer, labelChanged) -> SettingsRows.label(R.string.cancel, (UiComposer) labelComposer)),
                (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}

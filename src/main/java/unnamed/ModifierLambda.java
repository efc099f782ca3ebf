/*
 * Draws an outlined Cancel button whose click writes to the one stored state: false when mode is
 * 4, null for any other mode. The composer argument is used and the flags argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.briteto.player.R;

/** A dialog's dismiss button: mode 4 closes the clear-history dialog, mode 5 drops the playlist awaiting delete. */
public final class ModifierLambda implements Function2<Object, Object, Object> {
    public final MutableStateHolder state;
    public final int mode;

    public ModifierLambda(MutableStateHolder state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composerArgument, Object changed) {
        UiComposer composer = (UiComposer) composerArgument;
        ButtonHelpers.outlinedButton(() -> {
            // The conditional hands setValue either a boxed Boolean false or null, and since there
            // is no other branch, every mode except 4 takes the null write.
            state.setValue(mode == 4 ? (Object) false : null);
            return Unit.INSTANCE;
        }, ModifierRoot.INSTANCE, false, null, null, null, null, new ComposableContent(R.string.cancel, false,
                (Function3) (scope, labelComposer, labelChanged) -> SettingsRows.label(R.string.cancel, (UiComposer) labelComposer)),
                composer, 0);
        return Unit.INSTANCE;
    }
}

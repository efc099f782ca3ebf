/*
 * Draws, by mode, either the parental lock screen again or an OK button that turns parental
 * control off. The two generic slots change meaning with the mode: for 11 they hold the lock
 * screen's two callbacks, and for the button they hold the confirm and message states.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.briteto.player.R;

/**
 * The parental page's composable lambdas: 10 is the disable confirmation's OK button (removes the PIN and the locks,
 * closes the dialog and clears the message), 11 runs the page again (its restart scope).
 */
public final class ParentalLambdas implements Function2<Object, Object, Object> {
    public final ParentalControls controller;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int mode;

    /**
     * Used for the OK button: the confirm state goes to first and the message state to second,
     * with zero flags.
     */
    public ParentalLambdas(ParentalControls controller, MutableStateHolder confirmState, MutableStateHolder messageState, int mode) {
        this(controller, confirmState, messageState, 0, mode);
    }

    public ParentalLambdas(ParentalControls controller, Object first, Object second, int changed, int mode) {
        this.controller = controller;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composerArgument, Object changedArgument) {
        UiComposer composer = (UiComposer) composerArgument;
        // Only mode 11 returns here, and any other mode falls through to the button.
        if (mode == 11) {
            CommonUtils.ParentalLockScreen(controller, (UnaryCallback) first, (UnaryCallback) second, composer, changed | 1);
            return Unit.INSTANCE;
        }
        // The click calls disable before the two state writes, then first gets false and second
        // gets null.
        ButtonHelpers.primaryButton(() -> {
            controller.disable();
            ((MutableStateHolder) first).setValue(Boolean.FALSE);
            ((MutableStateHolder) second).setValue(null);
            return Unit.INSTANCE;
        }, ModifierRoot.INSTANCE, true, null, null, null, null, null, new ComposableContent(R.string.ok, false,
                (Function3) (scope, labelComposer, labelChanged) -> SettingsRows.label(R.string.ok, (UiComposer) labelComposer)),
                composer, 0, 0);
        return Unit.INSTANCE;
    }
}

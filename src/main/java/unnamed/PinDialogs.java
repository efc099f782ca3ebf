/*
 * Builds the parental PIN dialog from two remembered states, the typed PIN and a refused flag, and
 * five composable pieces. The OK button and the keyboard's done key share one submit action: it
 * passes the PIN to the caller, empties the field and records whether the caller refused it. The
 * supporting text and the field's error state read that flag on the next composition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.briteto.player.R;

/** The parental PIN dialog. */
public final class PinDialogs {
    /**
     * A dialog with a PIN field labelled with the prompt (and the hint below it, if any). OK hands the PIN to onPin and
     * empties the field; when onPin answers false the error text shows under the field. Cancel and a dismiss call
     * onDismiss.
     */
    public static void pinDialog(String prompt, String hint, String error, UnaryCallback onPin, Action onDismiss, UiComposer composer, int changed) {
        // The two remembered calls read consecutive composer slots, so they must run in this order
        // on every composition or the states would swap.
        MutableStateHolder pin = remembered(composer, "");
        MutableStateHolder refused = remembered(composer, Boolean.FALSE);
        Action submit = () -> {
            Object accepted = onPin.invoke(pin.getValue());
            pin.setValue("");
            // Only an answer of Boolean false marks a refusal, while true, null or any other value
            // clears it. For example, a wrong PIN answered with false empties the field and shows
            // the error text.
            refused.setValue(Boolean.FALSE.equals(accepted));
            return Unit.INSTANCE;
        };
        ComposableLambdaHolder label = new ComposableLambdaHolder((Function2) (labelComposer, labelChanged) -> {
            TextHelpers.text(prompt, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (UiComposer) labelComposer, 0, 0, 131070);
            return Unit.INSTANCE;
        }, false, R.string.enter_current_pin);
        ComposableLambdaHolder supporting = new ComposableLambdaHolder((Function2) (textComposer, textChanged) -> {
            // With no refusal and a null hint, nothing is drawn below the field.
            String below = (Boolean) refused.getValue() ? error : hint;
            if (below != null) {
                SettingsRows.hintText(below, (UiComposer) textComposer, 0);
            }
            return Unit.INSTANCE;
        }, false, R.string.wrong_pin);
        ComposableLambdaHolder field = new ComposableLambdaHolder((Function2) (fieldComposer, fieldChanged) -> {
            // Each keystroke replaces the PIN state, and the field's error flag comes from the
            // refused state.
            TextFields.outlinedField((String) pin.getValue(), value -> {
                pin.setValue(value);
                return Unit.INSTANCE;
            }, ModifierRoot.INSTANCE, false, null, label, null, null, supporting, (Boolean) refused.getValue(), new PasswordTransform(),
                    null, new KeyboardHandlers(done -> submit.invoke(), null, 0), true, 1, 1, null, null, (UiComposer) fieldComposer, 0, 0, 0);
            return Unit.INSTANCE;
        }, false, R.string.enter_new_pin);
        ComposableLambdaHolder ok = new ComposableLambdaHolder((Function2) (buttonComposer, buttonChanged) -> {
            ButtonHelpers.primaryButton(submit, ModifierRoot.INSTANCE, true, null, null, null, null, null, new ComposableContent(R.string.ok, false,
                    (Function3) (scope, labelComposer, labelChanged) -> SettingsRows.label(R.string.ok, (UiComposer) labelComposer)),
                    (UiComposer) buttonComposer, 0, 0);
            return Unit.INSTANCE;
        }, false, R.string.ok);
        ComposableLambdaHolder cancel = new ComposableLambdaHolder((Function2) (buttonComposer, buttonChanged) -> {
            ButtonHelpers.outlinedButton(onDismiss, ModifierRoot.INSTANCE, false, null, null, null, null, new ComposableContent(R.string.cancel,
                    false, (Function3) (scope, labelComposer, labelChanged) -> SettingsRows.label(R.string.cancel, (UiComposer) labelComposer)),
                    (UiComposer) buttonComposer, 0);
            return Unit.INSTANCE;
        }, false, R.string.cancel);
        CoroutineScopes.alertDialog(onDismiss, ok, null, cancel, null, field, null, AppColors.surfaceDark, 0L, 0L, 0L, null, composer, 0);
    }

    /**
     * Returns the state already in the slot, or creates one with the initial value when the slot
     * holds the empty marker, as on first composition.
     */
    private static MutableStateHolder remembered(UiComposer composer, Object initial) {
        Object value = composer.rememberedValue();
        if (value == Slots.EMPTY) {
            value = StateHolders.mutableStateOf(initial);
            composer.updateRememberedValue(value);
        }
        return (MutableStateHolder) value;
    }
}

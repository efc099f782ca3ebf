/*
 * Reruns one add-playlist form field: it captures every argument of Strings.InputField and, when
 * the composer invokes it, calls that method again with the same values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a field of the add-playlist form. */
public final class InputFieldRestart implements Function2<Object, Object, Object> {
    private final String value;
    private final UnaryCallback onValueChange;
    private final int labelRes;
    private final int errorRes;
    private final boolean showErrors;
    private final int keyboardType;
    private final boolean isPassword;
    private final boolean isLast;
    private final Action onDone;
    private final Action onFocusLost;
    /**
     * changed goes back with bit 0 set, while defaults passes through unchanged, so a parameter
     * left at its default stays defaulted on the rerun.
     */
    private final int changed;
    private final int defaults;

    public InputFieldRestart(String value, UnaryCallback onValueChange, int labelRes, int errorRes, boolean showErrors, int keyboardType,
            boolean isPassword, boolean isLast, Action onDone, Action onFocusLost, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.labelRes = labelRes;
        this.errorRes = errorRes;
        this.showErrors = showErrors;
        this.keyboardType = keyboardType;
        this.isPassword = isPassword;
        this.isLast = isLast;
        this.onDone = onDone;
        this.onFocusLost = onFocusLost;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer is the one handed in at rerun time, not a captured one; the second argument
        // is ignored.
        Strings.InputField(value, onValueChange, labelRes, errorRes, showErrors, keyboardType, isPassword, isLast, onDone, onFocusLost,
                (UiComposer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}

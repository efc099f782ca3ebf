package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.briteto.player.R;

/**
 * Merged composable lambdas: of the settings screen, mode 19 the language page and mode 20 the account refresh button's label; of
 * the detail page's play buttons, mode 26 the Start over label and mode 27 the Play label.
 */
public final class LambdaArity implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int mode;

    public LambdaArity(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The two-argument form always draws the language page, whatever the mode.
        Strings.LanguageSettingsSection(0, (UiComposer) composer);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        switch (mode) {
            case 26:
                return SettingsRows.label(R.string.start_over, (UiComposer) composer);
            case 27:
                return SettingsRows.label(R.string.play, (UiComposer) composer);
            default:
                // Every mode other than 26 and 27, mode 20 included, gets the Refresh label.
                return SettingsRows.label(R.string.refresh, (UiComposer) composer);
        }
    }
}

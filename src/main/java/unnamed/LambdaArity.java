package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.briteto.player.R;

/** Merged composable lambdas of the settings screen: mode 19 the language page, mode 20 the account refresh button's label. */
public final class LambdaArity implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int mode;

    public LambdaArity(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Strings.LanguageSettingsSection(0, (UiComposer) composer);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return SettingsRows.label(R.string.refresh, (UiComposer) composer);
    }
}

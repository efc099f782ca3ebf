/*
 * Reruns the language settings page through Strings.LanguageSettingsSection with its saved changed
 * bits, bit 0 set; mode is never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes Settings › Language. */
public final class LanguageLambda implements Function2<Object, Object, Object> {
    private final int changed;
    private final int mode;

    public LanguageLambda(int changed, int mode) {
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Strings.LanguageSettingsSection(changed | 1, (UiComposer) composer);
        return Unit.INSTANCE;
    }
}

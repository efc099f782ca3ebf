/*
 * Composable content for the About page: each invoke casts its first argument to the UI composer
 * and draws Strings.InfoSection from the held app container, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Settings › About page content. */
public final class AboutLambda implements Function2<Object, Object, Object> {
    public final AppState holder;
    public final int mode;

    public AboutLambda(AppState holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Strings.InfoSection(holder, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}

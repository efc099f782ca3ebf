/*
 * Two composable slots, each built once as a static holder. Each holder's lambda draws one string
 * resource through SettingsRows.label, and that resource id is also passed to the holder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import app.briteto.player.R;

/** The disable confirmation's title and text (the dialog's title and text slots). */
public final class DialogSlots {
    public static final ComposableLambdaHolder icon = new ComposableLambdaHolder(
            (Function2) (composer, changed) -> SettingsRows.label(R.string.disable_parental, (UiComposer) composer), false, R.string.disable_parental);
    public static final ComposableLambdaHolder title = new ComposableLambdaHolder(
            (Function2) (composer, changed) -> SettingsRows.label(R.string.disable_parental_hint, (UiComposer) composer), false,
            R.string.disable_parental_hint);
}

// Stand-in for Compose UI's stringResource: a string of the app's resources through the composition's context.
package unnamed;

import android.content.Context;

public final class StringRes {
    public static String string(int id, UiComposer composer) {
        return ((Context) composer.consume(AndroidLocals.context)).getString(id);
    }

    public static String stringWithArgs(int id, Object[] args, UiComposer composer) {
        return ((Context) composer.consume(AndroidLocals.context)).getString(id, args);
    }
}

/*
 * Click action for one language row: it passes the context, the current value and the chosen tag
 * to Strings.setAppLocale.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

/** Choosing a language in Settings › Language. */
public final class LocaleSelect implements Action {
    public final String tag;
    public final String current;
    public final Context context;
    public final int mode;

    public LocaleSelect(String tag, String current, Context context, int mode) {
        this.tag = tag;
        this.current = current;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Order is context, current, then tag; LocaleClick mode 8 calls the same method with null
        // where the tag goes.
        Strings.setAppLocale(context, current, tag);
        return Unit.INSTANCE;
    }
}

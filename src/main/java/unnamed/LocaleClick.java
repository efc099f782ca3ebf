package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * Merged clicks of the settings screen: mode 7 sets the subtitle size, mode 8 goes back to the system
 * language, mode 9 asks to delete a playlist, mode 10 opens a page.
 */
public final class LocaleClick implements Action {
    public final int mode;
    public final Object first;
    public final Object second;

    public LocaleClick(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 7:
                ((AppState) first).preferences().setSubtitleSize((SubtitleSize) second);
                break;
            case 8:
                // first is passed as the current tag and no new tag is given, which takes the app
                // back to the system language.
                Strings.setAppLocale((Context) second, (String) first, null);
                break;
            // Modes 9 and 10 share this branch: second is the state and first the value it is set
            // to.
            default:
                ((MutableStateHolder) second).setValue(first);
        }
        return Unit.INSTANCE;
    }
}

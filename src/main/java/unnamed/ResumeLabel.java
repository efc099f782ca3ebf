/*
 * A composable label lambda that ignores its scope and flags, draws the resume string through
 * SettingsRows.label and returns that call's result.
 */
package unnamed;

import app.briteto.player.R;
import kotlin.jvm.functions.Function3;

/** The label of the detail page's Resume button. */
public final class ResumeLabel implements Function3<Object, Object, Object, Object> {
    private final int mode;
    private final PlaybackMark mark;

    public ResumeLabel(int mode, PlaybackMark mark) {
        this.mode = mode;
        this.mark = mark;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return SettingsRows.label(R.string.resume, (UiComposer) composer);
    }
}

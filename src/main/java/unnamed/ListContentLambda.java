/*
 * Composes the subtitle overlay's box content: it reads the current cue list from state and
 * composes each cue, a bitmap through BitmapWallpaper or else its text.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The subtitle overlay's content: bitmap cues drawn in place, text cues as text at the given size. */
public final class ListContentLambda implements Function3<Object, Object, Object, Object> {
    public final MutableStateHolder cues;
    public final float textSize;

    public ListContentLambda(MutableStateHolder cues, float textSize) {
        this.cues = cues;
        this.textSize = textSize;
    }

    @Override
    public Object invoke(Object boxScope, Object composerArgument, Object changed) {
        UiComposer composer = (UiComposer) composerArgument;
        // The state's value must be a List of LogoHolder; the list is read on each invocation, not
        // captured.
        for (Object item : (List) cues.getValue()) {
            LogoHolder cue = (LogoHolder) item;
            // A cue with a bitmap is drawn as the bitmap even if it also has text; one with
            // neither adds nothing.
            if (cue.bitmap != null) {
                Strings.BitmapWallpaper(cue, 1.0F, 1.0F, composer, 0);
            } else if (cue.text != null) {
                TextHelpers.text(cue.text.toString(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
        }
        return Unit.INSTANCE;
    }
}

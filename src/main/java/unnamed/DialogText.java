/*
 * Shows one playlist entry's name as plain text when the composer calls this two-argument
 * function; mode is stored but never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The delete dialog's text (mode 24): the playlist's name. */
public final class DialogText implements Function2<Object, Object, Object> {
    public final int mode;
    public final PlaylistEntry entry;

    public DialogText(int mode, PlaylistEntry entry) {
        this.mode = mode;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The name goes in unchanged; every other style argument is zero, null or false.
        TextHelpers.text(entry.name, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (UiComposer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}

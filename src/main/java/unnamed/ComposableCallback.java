/*
 * Holds one composable's two arguments and its changed flags so that composable can be called
 * again with a new composer. Mode 15 goes to ItemDetailCard, and any other mode goes to
 * ReleaseInfoRow.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Merged restart lambdas: mode 15 recomposes the player's now-and-next card (ItemDetailCard), mode 26 the detail page's info row. */
public final class ComposableCallback implements Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final int changed;
    private final int mode;

    public ComposableCallback(Object first, Object second, int changed, int mode) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The low bit is set on the stored changed flags for the repeated call, and invoke's
        // second argument is not used.
        if (mode == 15) {
            Throwables.ItemDetailCard((ChannelItem) first, (List) second, (UiComposer) composer, changed | 1);
        } else {
            Throwables.ReleaseInfoRow((SeriesInfo) first, (AttachmentMetadata) second, (UiComposer) composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}

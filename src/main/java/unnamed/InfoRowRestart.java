/*
 * Reruns an About info row: when the composer invokes it, Strings.InfoRow is called again with the
 * captured label and value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes an info row of Settings › About. */
public final class InfoRowRestart implements Function2<Object, Object, Object> {
    private final int changed;
    private final int mode;
    private final String label;
    private final String value;

    public InfoRowRestart(int changed, int mode, String label, String value) {
        this.changed = changed;
        this.mode = mode;
        this.label = label;
        this.value = value;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The saved changed bits are reused with bit 0 set; mode and the second argument are
        // ignored.
        Strings.InfoRow(label, value, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

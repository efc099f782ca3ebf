/*
 * Reruns the lock list sheet: it calls CommonUtils.ChannelLockList again with the captured list,
 * locked set and both callbacks, plus the saved changed bits with bit 0 set.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs the lock list sheet again (its restart scope). */
public final class LockListRestart implements Function2<Object, Object, Object> {
    public final List list;
    public final Set locked;
    public final UnaryCallback onToggle;
    public final Action onDismiss;
    public final int changed;
    public final int mode;

    public LockListRestart(List list, Set locked, UnaryCallback onToggle, Action onDismiss, int changed, int mode) {
        this.list = list;
        this.locked = locked;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object changedArgument) {
        // The changed argument given at rerun time and mode are both ignored; only the captured
        // changed value is used.
        CommonUtils.ChannelLockList(list, locked, onToggle, onDismiss, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

/*
 * Composes the lock list sheet's rows: for each (id, label) pair it builds a clickable Row holding
 * the label and a checkbox, and a click passes the id to the toggle callback.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The lock list sheet's content: a row per (id, label) with a checkbox that is checked when the id is locked; a click toggles it. */
public final class LockListContent implements Function3<Object, Object, Object, Object> {
    public final List list;
    public final UnaryCallback onToggle;
    /**
     * The checkbox state comes from this captured set, so a toggle shows only once a new set is
     * passed in.
     */
    public final Set locked;
    public final int mode;

    public LockListContent(List list, UnaryCallback onToggle, Set locked, int mode) {
        this.list = list;
        this.onToggle = onToggle;
        this.locked = locked;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object composerArgument, Object changed) {
        UiComposer composer = (UiComposer) composerArgument;
        for (Object entry : list) {
            HostTypeOption item = (HostTypeOption) entry;
            UiLayoutNode row = new UiLayoutNode();
            row.layoutKind = "Row";
            // The click lambda captures its own item, so each row toggles only its id.
            row.modifier = Effects.clickable(ModifierRoot.INSTANCE, true, null, (Action) () -> onToggle.invoke(item.first), 1);
            composer.within(row, () -> {
                TextHelpers.text((String) item.second, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                // The checkbox gets no change callback, so only the row's click toggles the lock.
                Checkboxes.checkbox(locked.contains(item.first), null, ModifierRoot.INSTANCE, true, null, null, composer, 0, 0);
            });
        }
        return Unit.INSTANCE;
    }
}

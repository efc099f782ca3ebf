/*
 * Reruns the subtitle overlay through Strings.ListSection with the captured player, text size and
 * modifier, and the saved changed bits with bit 0 set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the subtitle overlay. */
public final class ListLambda implements Function2<Object, Object, Object> {
    private final ListHolder player;
    private final float textSize;
    private final UiModifier modifier;
    private final int changed;
    private final int mode;

    public ListLambda(ListHolder player, float textSize, UiModifier modifier, int changed, int mode) {
        this.player = player;
        this.textSize = textSize;
        this.modifier = modifier;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer given at rerun time is used; the second argument and mode are ignored.
        Strings.ListSection(player, textSize, modifier, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

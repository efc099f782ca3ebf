package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.briteto.player.R;

/**
 * Merged two-argument lambdas: modes 0, 1, 2 and 7 set a layout node's measure policy, locals, key hash
 * and modifier; modes 3 to 6 are settings composables: the delete icon of a playlist row, the title of
 * the delete dialog, and the title and text of the clear-history dialog.
 */
public final class ParamKey implements Function2<Object, Object, Object> {
    public final int mode;

    public ParamKey(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (mode) {
            case 0:
                ((UiLayoutNode) first).layoutKind = second instanceof RowPolicy ? "Row" : second instanceof BoxMeasure ? "Box" : "Column";
                break;
            case 1:
                ((UiLayoutNode) first).locals = (LocalsMap) second;
                break;
            case 2:
                break;
            case 7:
                ((UiLayoutNode) first).modifier = (UiModifier) second;
                break;
            case 3:
            case 4:
                UiComposer composer = (UiComposer) first;
                // Modes 3 and 4 draw the same delete icon, filling its bounds at full opacity.
                ComposerUpdates.image(PainterRef.resource(R.drawable.ic_delete, composer), ModifierRoot.INSTANCE, LayoutKeys.center,
                        ScaleModes.fillBounds, 1.0F, composer, 0, 0);
                break;
            default:
                // Mode 5 shows the clear-all title. Mode 6, like any other mode left, shows the
                // history description.
                SettingsRows.label(mode == 5 ? R.string.clear_all_history : R.string.watch_history_description, (UiComposer) first);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Captures every argument of a bottom-sheet call so the composable can be invoked again later with
 * the same inputs. invoke casts the first argument to a UiComposer and null-checks the Integer
 * without using its value. It recomputes both flag words through SheetComposables.updateFlags,
 * forcing the lowest bit of the first word on, and calls SheetComposables.bottomSheet with the
 * stored fields. The result is always UnitValue.INSTANCE.
 */
package unnamed;

public final class BottomSheetContent implements BinaryFunction {
    public final UiModifier modifier;
    public final SheetStateHolder sheetState;
    public final BorderSpec border;
    public final SlotContent dragHandleSlot;
    public final ShapeSpec shapes;
    public final ClipSpec clip;
    public final ElevationSpec elevation;
    public final UnaryFunction content;
    public final ColorSet colors;
    public final int flags;
    public final int extraFlags;
    public final boolean dismissible;

    public BottomSheetContent(UiModifier modifier, SheetStateHolder sheetState, ColorSet colors,
            ShapeSpec shapes, ElevationSpec elevation, boolean dismissible,
            SlotContent dragHandleSlot, BorderSpec border,
            ClipSpec clip, UnaryFunction content,
            int flags, int extraFlags) {
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.colors = colors;
        this.shapes = shapes;
        this.elevation = elevation;
        this.dismissible = dismissible;
        this.dragHandleSlot = dragHandleSlot;
        this.border = border;
        this.clip = clip;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed1) {
        UiComposer uiComposer = (UiComposer) composer;
        ((Integer) changed1).getClass();
        // flags gets its lowest bit set before conversion. extraFlags is converted as is.
        int changedFlags = SheetComposables.updateFlags(flags | 1);
        int hashFlags = SheetComposables.updateFlags(extraFlags);
        SheetComposables.bottomSheet(modifier, sheetState, colors, shapes, elevation,
                dismissible, dragHandleSlot, border,
                clip, content, uiComposer,
                changedFlags, hashFlags);
        return UnitValue.INSTANCE;
    }
}

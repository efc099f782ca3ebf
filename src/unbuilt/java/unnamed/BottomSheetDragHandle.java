/*
 * Composable that draws a bottom sheet's drag handle. dragHandle opens a group and asks the
 * composer whether the body must run. If it runs, every parameter whose bit is set in defaults is
 * filled from sheet tokens, the current shape set or the color scheme. It then draws a surface
 * with padding values 0 and 22, an accessibility description from string resources, and content
 * sized handleWidth by handleHeight. Finally it registers a DragHandleRestart with the resolved
 * arguments so the group can be recomposed alone. The static block sets the three dimensions once.
 */
package unnamed;

import app.briteto.player.R;

public final class BottomSheetDragHandle {
    public static final BottomSheetDragHandle INSTANCE = new BottomSheetDragHandle();
    public static final float SheetHeight;
    public static final float SheetWidth;
    public static final float HandleHeight;

    static {
        SheetWidth = 640.0f;
        SheetHeight = 125.0f;
        HandleHeight = 56.0f;
    }

    public final void dragHandle(UiModifier modifier, float handleWidth, float handleHeight,
            OutlineShape shape, long color, UiComposer composer, int changed, int defaults) {
        composer.startGroup(-1364277227);
        int flags = changed | 0x25b6;
        if (composer.shouldRun(flags & 1, (flags & 0x2493) != 9362)) {
            composer.startDefaults();
            // When the lowest bit of changed is set and the composer's defaults are still valid,
            // the defaults computed earlier are kept and this section is skipped.
            if (((changed & 1) != 0) && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Each bit of defaults marks a parameter the caller left out: only those get the default.
                if ((defaults & 2) != 0) {
                    float width = SheetTokens.HANDLE_WIDTH;
                    handleWidth = width;
                }
                if ((defaults & 4) != 0) handleHeight = SheetTokens.HANDLE_HEIGHT;
                if ((defaults & 8) != 0) shape = ((ShapeSet) composer.consume(ShapeLocals.LOCAL_SHAPES)).cornerShape;
                if ((defaults & 16) != 0) color = SchemeColors.fromToken(SheetTokens.HANDLE_COLOR, composer);
                if ((defaults & 1) != 0) modifier = BaseUiModifier.INSTANCE;
            }
            composer.endDefaults();
            String str = MapCapacities.stringResource(
                    R.string.m3c_bottom_sheet_drag_handle_description,
                    composer
            );
            TimedSpec sizeSpec = SheetAnimations.DEFAULT;
            UiModifier sizeModifier = PaddingUtils.padding(
                    modifier,
                    0.0f, 22.0f,
                    1
            );
            // The semantics block is remembered. It is rebuilt only when the description string
            // changes or when no value has been stored yet, so later recompositions reuse the same
            // object.
            boolean keyMatch = composer.changed(str);
            Object invalid = composer.rememberedValue();
            if (keyMatch || invalid == EmptySlot.VALUE) {
                invalid = new SemanticsBlock(str, 2);
                composer.updateRememberedValue(invalid);
            }
            SurfaceUi.surface(SemanticsUtils.semantics(sizeModifier, false, (UnaryFunction) invalid), shape,
                    color, 0L, 0.0f,
                    ComposableLambdas.remember(-1039573072, new HandleContent(handleWidth, handleHeight), composer),
                    composer,
                    12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart captures the parameter values after defaults were filled in, together with
        // the original changed and defaults bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            DragHandleRestart restart = new DragHandleRestart(
                    this, modifier, handleWidth,
                    handleHeight, shape, color,
                    changed, defaults
            );
            scope.updateBlock = restart;
        }
    }
}

// Stand-in for material3's ModalBottomSheet: a "Sheet" node holding its content; a back press dismisses it.
package unnamed;

public final class BottomSheets {
    public static void sheet(Action onDismissRequest, UiModifier modifier, Object sheetState, float sheetMaxWidth, boolean gesturesEnabled,
            Object shape, long containerColor, long contentColor, long scrimColor, Object dragHandle, Object windowInsets, Object properties,
            ComposableLambdaHolder content, UiComposer composer, int changed) {
        ViewModelKeys.backHandler(true, onDismissRequest, composer, 0, 0);
        UiLayoutNode node = new UiLayoutNode("Sheet", null);
        composer.within(node, () -> content.invoke(null, composer, 0));
    }
}

// Stand-in for Compose foundation's rememberLazyListState.
package unnamed;

public final class ListStates {
    public static ScrollPosition rememberListState(int firstVisibleItemIndex, UiComposer composer, int defaults) {
        // Plain remember here, not rememberSaveable as in Compose.
        Object state = composer.rememberedValue();
        if (state == Slots.EMPTY) {
            state = new ScrollPosition(firstVisibleItemIndex);
            composer.updateRememberedValue(state);
        }
        return (ScrollPosition) state;
    }
}

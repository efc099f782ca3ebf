/*
 * pointerInput chains onto the modifier a PointerInputModifierElement keyed on one object with the
 * given handler. defaultPointerModifier is a PointerInput built from an empty list.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputKt {
    public static final UiModifier pointerInput(UiModifier modifier, Object key,
            PointerInputEventHandler handler) {
        return modifier.then(new PointerInputModifierElement(key, null, handler, 6));
    }
    public static final PointerInput defaultPointerModifier = new PointerInput(EmptyLists.INSTANCE, null);
}

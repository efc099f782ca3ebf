package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.Unit;

/** A row of a content type's lock list: locks the item (its id) or unlocks it when it is locked. */
public final class CategoryToggle implements UnaryCallback {
    public final ParentalControls controller;
    public final LockEditor editor;
    public final StateRef state;
    public final int mode;

    public CategoryToggle(ParentalControls controller, LockEditor editor, StateRef state, int mode) {
        this.controller = controller;
        this.editor = editor;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object id) {
        // The cast fails unless the open editor is a CategoryEditor.
        ChannelType type = ((CategoryEditor) editor).category;
        // A null set means nothing of this type is locked yet.
        Set locked = (Set) ((ParentalState) state.getValue()).lockedCategories.get(type);
        // The item is locked when it is absent from the set and unlocked when it is present; the
        // state is read at click time.
        controller.updateLockedSet(type, Collections.singletonList(id), locked == null || !locked.contains(id));
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

/** Opens a lock list: 2 the items of one content type (value), 3 the locked channels when there are any (value: the parental state). */
public final class CategoryPicker implements Action {
    public final int mode;
    public final Object value;
    public final MutableStateHolder editor;

    public CategoryPicker(int mode, Object value, MutableStateHolder editor) {
        this.mode = mode;
        this.value = value;
        this.editor = editor;
    }

    @Override
    public Object invoke() {
        if (mode == 2) {
            // Mode 2 always opens the list for that content type.
            editor.setValue(new CategoryEditor((ChannelType) value));
        } else if (!((ParentalState) ((StateRef) value).getValue()).lockedChannels.isEmpty()) {
            editor.setValue(ChannelEditor.instance);
        }
        return Unit.INSTANCE;
    }
}

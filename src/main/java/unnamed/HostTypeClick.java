package unnamed;

import kotlin.Unit;

/** A playlist type chip's click: the form switches to that type. */
public final class HostTypeClick implements Action {
    public final int mode;
    public final PlaylistType type;
    public final MutableStateHolder typeState;

    public HostTypeClick(int mode, PlaylistType type, MutableStateHolder typeState) {
        this.mode = mode;
        this.type = type;
        this.typeState = typeState;
    }

    @Override
    public Object invoke() {
        // Choosing the type already set leaves the form unchanged; the fields are not cleared
        // here.
        typeState.setValue(type);
        return Unit.INSTANCE;
    }
}

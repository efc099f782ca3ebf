package unnamed;

/**
 * ContentFactory's other kinds make this from a FrameScope and the app container; the first commit holds only that call,
 * not what it composes.
 */
public final class FrameContent {
    public final FrameScope frame;
    public final AppState holder;
    public final int kind;

    /**
     * It only stores its three arguments.
     */
    public FrameContent(FrameScope frame, AppState holder, int kind) {
        this.frame = frame;
        this.holder = holder;
        this.kind = kind;
    }
}

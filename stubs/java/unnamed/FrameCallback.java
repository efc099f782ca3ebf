// Stand-in for a Compose withFrameNanos callback wrapping a frame action.
package unnamed;

public final class FrameCallback {
    public final Object action;
    public final int kind;

    public FrameCallback(Object action, int kind) {
        this.action = action;
        this.kind = kind;
    }
}

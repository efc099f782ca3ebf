// Stand-in for a Compose frame-time lambda (by kind).
package unnamed;

public final class FrameAction {
    public final int kind;

    public FrameAction(int kind) {
        this.kind = kind;
    }
}

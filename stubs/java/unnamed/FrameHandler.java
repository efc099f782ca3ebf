// Stand-in for a Compose withFrameNanos callback (by kind).
package unnamed;

public final class FrameHandler {
    public final int kind;

    public FrameHandler(int kind) {
        this.kind = kind;
    }
}

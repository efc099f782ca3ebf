// Stand-in for the overscroll effect made from ChannelData's four edge values.
package unnamed;

public final class ChannelSnapshot {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ChannelSnapshot(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

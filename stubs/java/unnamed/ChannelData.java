// Stand-in for Compose foundation's overscroll factory read from a composition local (four edge values).
package unnamed;

public class ChannelData {
    public float left;
    public float top;
    public float right;
    public float bottom;
}

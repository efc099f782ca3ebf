// Stand-in for Compose foundation's LocalOverscrollFactory.
package unnamed;

public final class ChannelLocals {
    public static final ChannelLocals CURRENT = new ChannelLocals();
    public Object defaultValue;
}

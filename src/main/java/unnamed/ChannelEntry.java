package unnamed;

/** One "name|start|end" line of the channel preferences, parsed. */
public final class ChannelEntry {
    public final Object name;
    public final TimeRange range;

    public ChannelEntry(Object name, TimeRange range) {
        this.name = name;
        this.range = range;
    }
}

package unnamed;

/**
 * A catalog item as parental control lists it (id and name), or one "name|start|end" line of the channel preferences,
 * parsed (name and range).
 */
public final class ChannelEntry {
    public final String id;
    public final String name;
    public final TimeRange range;

    /**
     * For a parsed preference line: there is no id, and the cast fails if the name is not a
     * String.
     */
    public ChannelEntry(Object name, TimeRange range) {
        this.id = null;
        this.name = (String) name;
        this.range = range;
    }

    /**
     * For a catalog item: there is no time range.
     */
    public ChannelEntry(String id, String name) {
        this.id = id;
        this.name = name;
        this.range = null;
    }
}

package unnamed;

/** The three kinds of content the app lists: live channels, films and series. */
public enum ChannelType {
    Live,
    Movies,
    Series;

    /**
     * entries follows declaration order: Live, Movies, Series.
     */
    public static final EntryList entries = new EntryList(values());
}

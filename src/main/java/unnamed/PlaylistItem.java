package unnamed;

/** A channel as the player screen lists and plays it: its id, title, logo (null when it has none) and number in the list. */
public final class PlaylistItem {
    public final String id;
    public final String title;
    public final String artworkUrl;
    public final int number;

    public PlaylistItem(String id, String title, String artworkUrl, int number) {
        this.id = id;
        this.title = title;
        this.artworkUrl = artworkUrl;
        this.number = number;
    }
}

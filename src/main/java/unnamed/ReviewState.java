package unnamed;

import java.util.List;

/**
 * What the player screen opens with: the channels it can zap through (ChannelItem), the index of the one to play first and the
 * position to start it at (a PlayRequest's; 0 for a live channel).
 */
public final class ReviewState {
    public final int startIndex;
    public final List items;
    public final long startPositionMs;

    public ReviewState(int startIndex, List items) {
        // Without a position the screen starts at 0, as for a live channel.
        this(startIndex, items, 0L);
    }

    public ReviewState(int startIndex, List items, long startPositionMs) {
        // startIndex is taken as given; nothing here checks it against the size of items.
        this.startIndex = startIndex;
        this.items = items;
        this.startPositionMs = startPositionMs;
    }
}

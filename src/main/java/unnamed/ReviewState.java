package unnamed;

import java.util.List;

/** What the player screen opens with: the channels it can zap through (ChannelItem) and the index of the one to play first. */
public final class ReviewState {
    public final int startIndex;
    public final List items;

    public ReviewState(int startIndex, List items) {
        this.startIndex = startIndex;
        this.items = items;
    }
}

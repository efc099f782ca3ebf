package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * An edit of ChannelPreferences' DataStore: kind 0 turns a favourite id on or off, kind 1 (writeEntry) stores the watch
 * progress lines as given, kind 2 puts an id first in the recent list (at most RECENT_LIMIT ids).
 */
public final class WriteRequest implements Function2 {
    public static final int RECENT_LIMIT = 30;
    public final int kind;
    public final String value;

    public WriteRequest(int kind, String value, Continuation completion) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        MutablePreferences stored = (MutablePreferences) preferences;
        if (kind == 1) {
            // Replaces the whole stored entry with value; nothing is merged.
            stored.set(ChannelPreferences.watchProgressKey, value);
        } else if (kind == 0) {
            List<String> favorites = PreferenceFlow.ids(stored, ChannelPreferences.favoriteChannelsKey);
            // remove returns false when the id is absent, so one call adds a missing id or removes
            // a present one.
            if (!favorites.remove(value)) {
                favorites.add(value);
            }
            stored.set(ChannelPreferences.favoriteChannelsKey, String.join("\n", favorites));
        } else {
            List<String> recents = PreferenceFlow.ids(stored, ChannelPreferences.recentChannelsKey);
            // Removing first keeps an id from appearing twice: adding b to [a, b, c] gives [b, a,
            // c].
            recents.remove(value);
            recents.add(0, value);
            // Only the first RECENT_LIMIT ids are stored, so the oldest ones fall off the end.
            stored.set(ChannelPreferences.recentChannelsKey, String.join("\n", recents.subList(0, Math.min(RECENT_LIMIT, recents.size()))));
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The favourite (mode 0: a set of ids) or recent (mode 1: ids, newest first) channels as the app's DataStore holds them,
 * one id a line, as a flow of the stored value.
 */
public final class PreferenceFlow implements FlowSource {
    public final FlowSource source;
    public final int mode;

    public PreferenceFlow(FlowSource source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    /** The ids stored under the key, in their order. */
    public static List<String> ids(MutablePreferences preferences, PreferenceKey key) {
        String stored = preferences.get(key);
        // Null and "" both give an empty list. Without the isEmpty check, "".split would give one
        // empty id. The list is always a new ArrayList that callers may change.
        return stored == null || stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }

    @Override
    public Object collect(ExceptionHandler handler, kotlin.coroutines.Continuation continuation) {
        // Each stored value gives one emission. Mode 0 drops duplicate ids, keeping each id's
        // first position. Any other mode emits the list as stored.
        return source.collect((value, next) -> {
            MutablePreferences preferences = (MutablePreferences) value;
            return handler.emit(mode == 0 ? new LinkedHashSet<>(ids(preferences, ChannelPreferences.favoriteChannelsKey))
                    : ids(preferences, ChannelPreferences.recentChannelsKey), next);
        }, continuation);
    }
}

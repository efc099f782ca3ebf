package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Watch progress as the app's DataStore holds it (the "watch_progress" key): a JSON object of {"position", "duration"} (ms)
 * by media id (a film's id, an episode's "ep:" key). As a flow (mode 11) it gives the resume marks by media id, each read by
 * UnaryLambdas mode 16; SaveProgressTask and ProgressStoreTask edit it.
 */
public final class WatchProgressStore implements FlowSource {
    public final int mode;
    public final FlowSource source;
    public final ChannelPreferences preferences;

    public WatchProgressStore(int mode, FlowSource source, ChannelPreferences preferences) {
        this.mode = mode;
        this.source = source;
        this.preferences = preferences;
    }

    /** The stored entry as JSON (empty when there is none or it can't be read). */
    public static JSONObject entry(MutablePreferences preferences) {
        String stored = preferences.get(ChannelPreferences.watchProgressKey);
        try {
            // A missing entry and an unreadable one both give an empty object, so a corrupt value
            // reads as no progress instead of failing the flow.
            return stored == null ? new JSONObject() : new JSONObject(stored);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The resume marks in the stored entry, by media id. */
    public static Map<String, PlaybackMark> marks(MutablePreferences preferences) {
        JSONObject json = entry(preferences);
        UnaryLambdas read = new UnaryLambdas(16, json);
        Map<String, PlaybackMark> marks = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            PlaybackMark mark = (PlaybackMark) read.invoke(keys.next());
            // Entries the reader returns null for are dropped; the LinkedHashMap keeps the stored
            // key order.
            if (mark != null) {
                // Keyed by mark.key, not the JSON key, so if two entries share a mark key only the
                // last one is kept.
                marks.put(mark.key, mark);
            }
        }
        return marks;
    }

    @Override
    public Object collect(ExceptionHandler handler, kotlin.coroutines.Continuation continuation) {
        // Every new preferences value is read again in full, so each emission is a fresh map of
        // all marks. mode is not consulted.
        return source.collect((value, next) -> handler.emit(marks((MutablePreferences) value), next), continuation);
    }
}

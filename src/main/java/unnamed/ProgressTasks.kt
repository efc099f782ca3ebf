package unnamed

import org.json.JSONObject

/** The watch_progress edit that keeps how far a media id was watched: its position and duration (ms). */
class SaveProgressTask(
    @JvmField val store: WatchProgressStore,
    @JvmField val mediaId: String,
    @JvmField val positionMs: Long,
    @JvmField val durationMs: Long,
    completion: CoroutineContinuation?
) : (Any?, Any?) -> Any? {
    override fun invoke(preferences: Any?, continuation: Any?): Any? {
        val stored = preferences as MutablePreferences
        // The whole stored JSON object is read, one key is edited, and all of it is written back.
        // Other media ids keep their marks.
        val entry = WatchProgressStore.entry(stored)
        // put replaces any earlier mark for the same id, e.g.
        // {"position":90000,"duration":3600000} for 90 s into an hour.
        entry.put(mediaId, JSONObject().put("position", positionMs).put("duration", durationMs))
        stored.set(ChannelPreferences.watchProgressKey, entry.toString())
        return Unit
    }
}

/** The watch_progress edit (kind 0) for an item watched to its end: its resume mark goes. */
class ProgressStoreTask(
    @JvmField val store: WatchProgressStore,
    @JvmField val mediaId: String,
    completion: CoroutineContinuation?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(preferences: Any?, continuation: Any?): Any? {
        val stored = preferences as MutablePreferences
        val entry = WatchProgressStore.entry(stored)
        // Removing an id with no mark leaves the object as it was, but it is still written back.
        entry.remove(mediaId)
        stored.set(ChannelPreferences.watchProgressKey, entry.toString())
        return Unit
    }
}

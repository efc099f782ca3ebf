package unnamed

/** The detail page's load state: Idle until the item is loaded, then LoadedFile (a film) or LoadedPreview (a series). */
sealed interface LoadState

/**
 * A single object, so every idle state is the same instance.
 */
object IdleState : LoadState

/** A film: the provider's info on it, when there is any beyond what the list had (null: none). */
class LoadedFile(@JvmField val file: SeriesInfo?) : LoadState

/** A series with its info and episodes (null when the provider had none to give). */
class LoadedPreview(@JvmField val preview: SeriesDetail?) : LoadState

/**
 * A resume mark (UnaryLambdas mode 16 reads it from the watch_progress entry): how far an item was watched, of how long. It is
 * active while there is something to resume.
 */
data class PlaybackMark(@JvmField val position: Int, @JvmField val duration: Int, @JvmField val key: String) {
    /**
     * A mark is active only for a positive position. progress() gives 0.25 for 30 of 120, and 150
     * of 120 is clamped to 1.
     */
    fun isActive(): Boolean = position > 0

    /** The watched part, 0 to 1 (0 while the duration is not known). */
    fun progress(): Float = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
}

/** What a screen asks the app to do. Kind 0: open the player with the requests in the set. */
class PlayerEvent(@JvmField val kind: Int, @JvmField val requests: Set<*>)

/** A film or episode to play: its id, title, subtitle, stream URL, the position to start at (ms) and its headers. */
data class PlayRequest(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val url: String,
    @JvmField val startPositionMs: Long,
    @JvmField val headers: Map<String, String>?
)

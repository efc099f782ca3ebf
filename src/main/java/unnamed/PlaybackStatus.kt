package unnamed

/** What the player area shows over the picture: nothing (idle or ready), a spinner (loading) or the offline panel with Retry. */
sealed interface PlaybackStatus

/** IDLE: nothing loaded (before a load, after stop). READY: the stream plays or is paused. */
enum class PlayerState : PlaybackStatus { IDLE, READY }

/** The stream is being opened, or opened again after an error (a retry). */
object LoadingStatus : PlaybackStatus

/** The stream can't be played: after the retries (Offline), or at once when the provider refuses the account (Unauthorized). */
data class OfflineStatus(@JvmField val kind: ErrorKind) : PlaybackStatus

/** A stream to play: its URL and the headers to send (a User-Agent among them goes as the user agent). */
data class MediaRequest(@JvmField val url: String?, @JvmField val headers: Map<String, String>)

/** A position in the stream with the stream's duration (0 when it has none, as a live stream). */
data class PlaybackPosition(@JvmField val positionMs: Long, @JvmField val durationMs: Long) {
    companion object {
        /**
         * The start value before the first position report: position 0 and duration 0, read as no
         * known duration.
         */
        @JvmField val INITIAL = PlaybackPosition(0, 0)
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps how far the playing film or episode is watched, in the progress store (ChannelPreferences.watchProgressRepo): while it
 * plays, ProgressCheckCoroutine saves the player's position and duration for its media id (the PlayRequest's id) every
 * SAVE_INTERVAL_MS, and once more when it stops; at 95 % or more the item counts as finished and its resume mark goes.
 */
class PlaybackTracker(@JvmField val progressStore: WatchProgressStore) {
    /**
     * SupervisorJob keeps one failed save from cancelling the scope, so later saves and the ticker
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var ticker: Job? = null

    /** Saves the player's progress for the media id every SAVE_INTERVAL_MS until stop. */
    fun start(player: PlaybackPlayer, mediaId: String) {
        // Cancelling the old ticker first keeps only one saving loop running when a new item
        // starts.
        ticker?.cancel()
        ticker = scope.launch {
            while (true) {
                // The wait comes before the save, so the first save happens 10 s after start, not
                // at once.
                delay(SAVE_INTERVAL_MS)
                save(player, mediaId)
            }
        }
    }

    /** Ends the saving while it plays and saves where the player stopped (call before the player is released). */
    fun stop(player: PlaybackPlayer, mediaId: String): Job {
        ticker?.cancel()
        // The final save is a separate job launched after the ticker is cancelled, so the cancel
        // does not stop it.
        return save(player, mediaId)
    }

    /** The player's position and its duration (PlaybackPlayer.getDuration, 0 while unknown). */
    fun save(player: PlaybackPlayer, mediaId: String): Job = save(mediaId, player.getPlayerPosition(), player.getDuration())

    /**
     * Each save is its own job on the shared scope, so two saves can overlap.
     */
    fun save(mediaId: String, positionMs: Long, durationMs: Long): Job =
        BuildersKt.launch(scope, null, ProgressCheckCoroutine(durationMs, positionMs, this, mediaId, null), 0)

    companion object {
        const val SAVE_INTERVAL_MS = 10_000L
    }
}

package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Merged launched effects of the player screen and the detail page. Mode 8: the channel's programme, from the loader the player
 * screen is given (a suspend (ChannelItem) -> List<ProgramDto>), into the now-and-next list. Mode 14: the film or series of the
 * detail page from the repository (a series' seasons and episodes; a film has nothing more to load).
 */
class LoadEffect(private val first: Any?, private val second: Any?, private val target: MutableStateHolder, continuation: Any?,
                 private val mode: Int) : BinaryFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? = SuspendCalls.run(continuation) {
        // Any mode other than 8 is handled as the detail page's load; nothing checks for 14.
        if (mode == 8) {
            val loader = first as BinaryFunction
            // The loader gets this coroutine's continuation. If it returns a value without
            // suspending, that value is set at once. Otherwise setValue runs once the loader
            // resumes with its list.
            target.setValue(suspendCoroutineUninterceptedOrReturn<Any?> { loader.invoke(second, it) })
        } else {
            val detail = first as AttachmentMetadata
            // Only a series is fetched. A film gets LoadedFile(null) without any request.
            if (detail.kind == ContentType.Series) {
                // Only the first category goes into the request; a series with no categories sends
                // null.
                val request = SeriesRequest(detail.serverId, detail.name, detail.logo, detail.categories.firstOrNull(), null, detail.plot,
                    detail.rating)
                target.setValue(LoadedPreview((second as CatalogRepository).fetchSeriesDetail(request)))
            } else {
                target.setValue(LoadedFile(null))
            }
        }
    }
}

/**
 * The player screen's effect on the current channel (relaunched when the channel or the player changes): the player loads the
 * stream that the screen's caller names for the channel (a (ChannelItem) -> MediaRequest?), at the review state's start position.
 */
class IndexSyncEffect(private val state: ReviewState, private val player: PlaybackPlayer, private val item: ChannelItem,
                      private val requestFor: UnaryCallback, private val index: IntState, continuation: Any?) : BinaryFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? = SuspendCalls.run(continuation) {
        // A null request leaves the player as it was, with nothing loaded for this channel.
        val request = requestFor.invoke(item) as MediaRequest?
        if (request != null) {
            // startPositionMs is the opening state's value, so it is the same for every channel
            // zapped to (0 for live).
            player.load(request, true, state.startPositionMs)
        }
    }
}

/**
 * The player screen's effect on the player's status: under the Auto engine, a stream ExoPlayer can't decode is marked for VLC, and
 * the screen takes a player for it again.
 */
class PreferenceSyncEffect(private val preferences: PlaybackPreferences, private val item: ChannelItem,
                           private val useVlc: MutableStateHolder, private val status: MutableStateHolder,
                           private val playing: MutableStateHolder, continuation: Any?) : BinaryFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? = SuspendCalls.run(continuation) {
        val current = status.value
        // All four conditions must hold. The last one keeps a stream from being marked, and a
        // player made again, a second time.
        if (current is OfflineStatus && current.kind == ErrorKind.Decoder && playing.value != true
            && preferences.playerType.value == PlayerType.Auto && !preferences.isVlcStreamAllowed(item.id)) {
            preferences.setVlcStream(item.id, true)
            // useVlc is read back from the preferences rather than set to true, so it mirrors what
            // was stored.
            useVlc.setValue(preferences.isVlcStreamAllowed(item.id))
        }
    }
}

/** The player area's controls hide by themselves a while after they show (relaunched on each click and each channel). */
class ShowControlsEffect(private val visible: MutableStateHolder, continuation: Any?, private val mode: Int) : BinaryFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? = SuspendCalls.run(continuation) {
        // If the controls are already hidden the effect ends at once. A relaunch cancels the
        // pending delay, so each click starts the count again.
        if (visible.value == true) {
            delay(HIDE_AFTER_MS)
            visible.setValue(false)
        }
    }

    companion object {
        /**
         * 4000 ms, so the controls hide 4 s after the last relaunch.
         */
        const val HIDE_AFTER_MS = 4000L
    }
}

package unnamed

import android.app.Activity
import android.media.AudioManager
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.WeakHashMap

/** The player screen's pieces around the picture: the surface, the player's effect, the swipe feedback and its overlay. */
object PlayerViews {
    /**
     * Weak keys let an entry go once its player is no longer referenced. WeakHashMap is not
     * thread-safe, so every access is synchronized on it.
     */
    private val playing = WeakHashMap<PlaybackPlayer, StateFlow<Boolean>>()

    /** Whether the player plays: its status is READY and it is not paused. One flow per player, so a composition keeps following it. */
    @JvmStatic
    fun playingState(player: PlaybackPlayer): StateFlow<Boolean> = synchronized(playing) { playing.getOrPut(player) { PlayingFlow(player) } }

    /**
     * The opt-in is needed to implement StateFlow directly. value is computed from the player's
     * two flows on each read and is never cached.
     */
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class PlayingFlow(private val player: PlaybackPlayer) : StateFlow<Boolean> {
        override val value: Boolean
            get() = player.state.value == PlayerState.READY && player.pausedFlow.value != true
        /**
         * The replay cache always holds exactly the one current value.
         */
        override val replayCache: List<Boolean>
            get() = listOf(value)

        override suspend fun collect(collector: FlowCollector<Boolean>): Nothing {
            // combine emits again whenever either flow changes, even if the result is the same.
            // distinctUntilChanged drops those repeats. The lambda ignores its arguments and
            // rereads value.
            combine(player.state, player.pausedFlow) { _, _ -> value }.distinctUntilChanged().collect(collector)
            // This line is reached only if combine completes. A StateFlow's collect must never
            // return, hence the Nothing type.
            throw IllegalStateException("A player's flows never end")
        }
    }

    /** The picture: a "Video" node that reads playing or paused (no frames are drawn here). */
    @JvmStatic
    fun PlayerSurface(player: PlaybackPlayer, modifier: UiModifier?, keepAspect: Boolean, scale: Float, composer: UiComposer, changed: Int,
                      defaults: Int) {
        val playing = ComposeFlows.collectAsState(playingState(player), composer)
        val node = composer.emit(UiLayoutNode("Video", null))
        node.modifier = modifier
        node.value = if (playing.value == true) "playing" else "paused"
    }

    /** A DisposableEffect on the player: the callback runs while the player stays, and what it returns runs when it goes. */
    @JvmStatic
    fun playerListener(player: PlaybackPlayer, key: Any?, effect: UnaryCallback, composer: UiComposer, changed: Int) {
        // The player is the effect's key. A new player disposes the old effect, releasing the old
        // player, before the new effect runs.
        CoroutineScopes.disposableEffect(player, effect, composer)
    }

    /**
     * The landscape player area's swipe (PointerGestureHandler kind 0): a vertical swipe on the left half sets the window's brightness,
     * on the right half the music volume (the halves as in a left-to-right layout); what it changed (SwipeChange) goes to the callback.
     */
    @JvmStatic
    fun positionTracking(modifier: UiModifier, onChange: UnaryCallback, composer: UiComposer): UiModifier {
        // Without an Activity there is no window to set brightness on. The modifier comes back
        // unchanged and swipes do nothing.
        val activity = composer.consume(AndroidLocals.context) as? Activity ?: return modifier
        val audio = activity.getSystemService(AudioManager::class.java)
        return modifier.then(PointerInputNode(PointerGestureHandler(false, activity, audio, onChange, 0)))
    }

    /**
     * The player area's taps (PointerGestureHandler kind 1): a tap runs the action (the controls show or hide), a double tap seeks
     * 10 s back on the left half and forward on the right; both count on the panel's click counter, which restarts the auto-hide.
     */
    @JvmStatic
    fun tapGestures(player: PlaybackPlayer, clicks: IntState, onTap: Action): UiModifier =
        PointerInputNode(PointerGestureHandler(false, player, clicks, onTap, 1))

    /** What the last swipe changed, over the picture. */
    @JvmStatic
    fun SwipeOverlay(state: SwipeChange?, modifier: UiModifier?, composer: UiComposer, changed: Int) {
        // A null state draws nothing.
        if (state != null) {
            TextHelpers.text(state.toString(), modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }
}

package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.WeakHashMap

/** The player screen's pieces around the picture: the surface, the player's effect, the swipe feedback and its overlay. */
object PlayerViews {
    private val playing = WeakHashMap<PlaybackPlayer, StateFlow<Boolean>>()

    /** Whether the player plays: its status is READY and it is not paused. One flow per player, so a composition keeps following it. */
    @JvmStatic
    fun playingState(player: PlaybackPlayer): StateFlow<Boolean> = synchronized(playing) { playing.getOrPut(player) { PlayingFlow(player) } }

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class PlayingFlow(private val player: PlaybackPlayer) : StateFlow<Boolean> {
        override val value: Boolean
            get() = player.state.value == PlayerState.READY && player.pausedFlow.value != true
        override val replayCache: List<Boolean>
            get() = listOf(value)

        override suspend fun collect(collector: FlowCollector<Boolean>): Nothing {
            combine(player.state, player.pausedFlow) { _, _ -> value }.distinctUntilChanged().collect(collector)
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
        CoroutineScopes.disposableEffect(player, effect, composer)
    }

    /** The landscape player area's swipe: what it changed goes to the callback. */
    @JvmStatic
    fun positionTracking(modifier: UiModifier, onChange: UnaryCallback, composer: UiComposer): UiModifier = modifier

    /** What the last swipe changed, over the picture. */
    @JvmStatic
    fun ImageOverlay(state: ImageState?, modifier: UiModifier?, composer: UiComposer, changed: Int) {
        if (state != null) {
            TextHelpers.text(state.toString(), modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }
}

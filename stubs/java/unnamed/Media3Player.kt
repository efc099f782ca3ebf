// Stand-in for Media3 ExoPlayer (ExoPlayerImpl as Request, its playback thread as InternalPlayer), as Media3PlayerAdapter drives it.
//
// It does the network part for real and decodes and renders nothing. prepare() (or new sources on a prepared player) has the
// playback thread open the item's URL through the data source factory the adapter built (its OkHttpClient, headers and user
// agent) and read the first bytes; then the main looper's listeners hear ready (and playing, with play-when-ready set). An HTTP
// error status reaches them as a PlaybackError (2004) whose cause is an HttpStatusError with the status, a connection that
// fails as a PlaybackError 2001 (network). While playing, the position moves with the main looper's clock
// (SystemClock.uptimeMillis, which Robolectric moves when the main looper is idled for a time).
// The duration rule: a response that states its length (a film, an episode) lasts one second per byte of it (600 bytes make
// ten minutes); a response without a length (a live stream, sent chunked) has no duration, so it can't be sought.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.Surface
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

private const val TIME_UNSET = -9223372036854775807L

/** ExoPlayer.Builder: built once. */
class PlayerBuilder(@JvmField val context: Context) {
    @JvmField var built = false
}

/** ExoPlayerImpl: the application-thread side of the player. */
class Request(builder: PlayerBuilder) {
    private val appHandler = Handler(Looper.getMainLooper())
    @JvmField val eventListeners = PlayerListeners()
    @JvmField val trackSelector = TrackSelector()
    @JvmField var playbackInfo = PlaybackInfo(MediaTimeline(), PeriodKey().apply { uid = Any() }, 1, 0L)
    @JvmField val sourceHolders = ArrayList<Any?>()
    @JvmField var shuffleOrder = Shuffle(IntArray(0), java.util.Random())
    @JvmField var pendingOperationAcks = 0
    @JvmField val scratchWindow = WindowInfo()
    @JvmField val scratchPeriod = PeriodInfo()
    @JvmField val lazyPreparation = false
    @JvmField val internalPlayer = InternalPlayer(this, appHandler)
    @JvmField val audioHelper = PlayerLock()
    @JvmField val stayAwake = PlayerLock()
    @JvmField val wifiLock = PlayerLock()
    @JvmField val wakeHandle: WakeHandle? = null
    @JvmField val componentLink = ComponentLink(MessageHandler(appHandler), this, object : PlayerListener {})
    @JvmField val updateHandler = MessageHandler(appHandler)
    @JvmField val analytics = AnalyticsHub(MessageHandler(appHandler))
    @JvmField val bandwidthTracker = BandwidthTracker().also { it.dispatcher.listeners.add(ListenerEntry(analytics)) }
    @JvmField var ownedSurface: Surface? = null
    @JvmField var playerReleased = false

    private var playWhenReady = false
    private var durationMs = TIME_UNSET
    private var positionBaseMs = 0L
    private var playingSinceMs = 0L

    fun verifyThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Player is accessed on the wrong thread" }

    private fun isPlaying() = playWhenReady && playbackInfo.playbackState == 3

    /** setPlayWhenReady with its change reason. */
    fun setPlaybackCommand(reason: Int, play: Boolean) {
        val was = isPlaying()
        positionBaseMs = getPositionMs()
        playWhenReady = play
        playingSinceMs = SystemClock.uptimeMillis()
        if (was != isPlaying()) eventListeners.each { it.onIsPlayingChanged(!was) }
    }

    /** setTrackSelectionParameters. */
    fun sendCommand(parameters: PlaybackCommand) {
        trackSelector.parameters = parameters
    }

    /** The current tracks: none, as nothing is decoded. */
    fun getTrackInfo() = TrackInfo(RuleList(emptyList()))

    fun getDurationMs(): Long = durationMs

    fun getPositionMs(): Long {
        val position = positionBaseMs + if (isPlaying()) SystemClock.uptimeMillis() - playingSinceMs else 0L
        return if (durationMs == TIME_UNSET) position else position.coerceAtMost(durationMs)
    }

    /**
     * The index is ignored, where ExoPlayer seeks within the item at that index.
     */
    fun seekTo(index: Int, positionMs: Long) {
        positionBaseMs = positionMs
        playingSinceMs = SystemClock.uptimeMillis()
    }

    /**
     * Always 0, where ExoPlayer gives the playing item's index in its playlist.
     */
    fun getCurrentItemIndex() = 0

    fun getCurrentWindowIndex(info: PlaybackInfo) = 0

    fun getContentPosition(info: PlaybackInfo) = getPositionMs()

    fun getPositionUs(info: PlaybackInfo) = info.positionUs

    /** stop(): the playback thread drops its load; the player goes idle. */
    fun stopInternal(error: Any?) {
        internalPlayer.loads.incrementAndGet()
        internalPlayer.handler.obtain(6, null).send()
        durationMs = TIME_UNSET
        updatePlaybackInfo(maskPlaybackState(playbackInfo, 1), 0, false, 0, 0L, -1)
    }

    /** The period and position a timeline starts at: the item's first period, or none in an empty timeline. */
    fun resolvePosition(timeline: MediaTimeline, index: Int, positionMs: Long): Pair<Any?, Long> =
        Pair.create(if (timeline.isEmpty() || index < 0) null else timeline.periodUids.getOrNull(index), positionMs)

    fun maskTimeline(info: PlaybackInfo, timeline: MediaTimeline, position: Pair<*, *>): PlaybackInfo {
        val periodId = PeriodKey().apply { uid = position.first ?: info.periodId.uid }
        val positionMs = position.second as Long
        return PlaybackInfo(timeline, periodId, info.playbackState, if (positionMs == TIME_UNSET) 0L else positionMs * 1000)
    }

    /** Takes the new playback info; the listeners hear a change of the playback state. */
    fun updatePlaybackInfo(info: PlaybackInfo, operationAcks: Int, periodChanged: Boolean, discontinuityReason: Int, positionUs: Long, oldIndex: Int) {
        val was = isPlaying()
        val oldState = playbackInfo.playbackState
        playbackInfo = info
        if (oldState != info.playbackState) eventListeners.each { it.onPlaybackStateChanged(info.playbackState) }
        if (was != isPlaying()) eventListeners.each { it.onIsPlayingChanged(!was) }
    }

    fun removeListener(listener: PlayerListener) {
        eventListeners.remove(listener)
    }

    fun removeSurfaceCallbacks() {
    }

    /** prepare(): an idle player starts buffering and the playback thread opens its sources. */
    fun prepare() {
        verifyThread()
        if (playbackInfo.playbackState != 1) return
        updatePlaybackInfo(maskPlaybackState(playbackInfo, if (playbackInfo.timeline.isEmpty()) 4 else 2), 0, false, 0, 0L, -1)
        internalPlayer.handler.obtain(0, null).send()
    }

    /** On the main looper: the load numbered token read its first bytes (length -1: none stated). */
    internal fun onSourceReady(token: Int, startMs: Long, length: Long) {
        if (token != internalPlayer.loads.get() || playerReleased) return
        durationMs = if (length >= 0) length * 1000 else TIME_UNSET
        positionBaseMs = startMs
        playingSinceMs = SystemClock.uptimeMillis()
        updatePlaybackInfo(maskPlaybackState(playbackInfo, 3), 0, false, 0, 0L, -1)
    }

    /** On the main looper: the load numbered token failed; the player goes idle with the error. */
    internal fun onSourceError(token: Int, error: PlaybackError) {
        if (token != internalPlayer.loads.get() || playerReleased) return
        durationMs = TIME_UNSET
        positionBaseMs = getPositionMs()
        eventListeners.each { it.onPlayerError(error) }
        updatePlaybackInfo(maskPlaybackState(playbackInfo, 1), 0, false, 0, 0L, -1)
    }

    companion object {
        @JvmStatic
        fun maskPlaybackState(info: PlaybackInfo, state: Int) = PlaybackInfo(info.timeline, info.periodId, state, info.positionUs)
    }
}

/** ExoPlayerImplInternal: the playback thread. Messages: 0 prepare, 6 stop, 7 release, 17 set sources, 20 remove sources. */
class InternalPlayer(private val player: Request, private val appHandler: Handler) : Handler.Callback {
    @JvmField val playbackLooper: Looper = HandlerThread("ExoPlayer:Playback").apply { start() }.looper
    @JvmField val handler = MessageHandler(Handler(playbackLooper, this))
    @JvmField var released = false
    /** The number of the newest load; a result of an older one is dropped. */
    @JvmField val loads = AtomicInteger()
    private var sources: List<Any?> = emptyList()
    private var startUs = 0L
    private var prepared = false

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            0 -> { prepared = true; load() }
            6 -> prepared = false
            7 -> { playbackLooper.quit(); (msg.obj as Latch).open() }
            17 -> {
                val message = msg.obj as SetSourcesMessage
                sources = message.holders
                startUs = message.startUs
                if (prepared) load()
            }
            20 -> sources = sources.filterIndexed { index, _ -> index < msg.arg1 || index >= msg.arg2 }
        }
        return true
    }

    private fun load() {
        val source = (sources.firstOrNull() as? SourceHolder)?.source ?: return
        val token = loads.incrementAndGet()
        val startMs = startUs / 1000
        try {
            val length = source.factory.open(source.entry.localConfiguration!!.uri)
            appHandler.post { player.onSourceReady(token, startMs, length) }
        } catch (e: IOException) {
            prepared = false
            val error = PlaybackError(e, if (e is HttpStatusError) 2004 else 2001)
            appHandler.post { player.onSourceError(token, error) }
        }
    }

    /**
     * resolveSubsequentPeriod ignores repeat mode and shuffle; ExoPlayer walks on to the next
     * period of the old timeline that the new one still holds.
     */
    companion object {
        /** The index in the new timeline of the old timeline's period, or -1. */
        @JvmStatic
        fun resolveSubsequentPeriod(
            window: WindowInfo, period: PeriodInfo, repeatMode: Int, shuffle: Boolean, uid: Any?, old: MediaTimeline, new: MediaTimeline
        ): Int = new.indexOfPeriod(uid)
    }
}

/** HandlerWrapper over an android Handler. */
class MessageHandler(@JvmField val handler: Handler) {
    fun obtain(what: Int, obj: Any?) = PendingMessage().also { it.message = handler.obtainMessage(what, obj) }

    fun removeAll() = handler.removeCallbacksAndMessages(null)

    fun clear() = handler.removeCallbacksAndMessages(null)

    fun post(task: Runnable) = handler.post(task)

    companion object {
        @JvmStatic
        fun newMessage() = PendingMessage()
    }
}

/** SystemHandlerWrapper.SystemMessage. */
class PendingMessage {
    @JvmField var message: Message? = null

    fun send() = message!!.sendToTarget()
}

/** PlaybackInfo: the timeline, the playing period, the playback state (1 idle, 2 buffering, 3 ready, 4 ended), the position. */
class PlaybackInfo(@JvmField val timeline: MediaTimeline, @JvmField val periodId: PeriodKey, @JvmField val playbackState: Int, @JvmField val positionUs: Long) {
    @JvmField var sleeping = false
    @JvmField var bufferedPositionUs = 0L
    @JvmField var totalBufferedUs = 0L

    fun awake() = this

    /**
     * Returns this unchanged; Media3's PlaybackInfo returns a copy with the new loading period.
     */
    fun withLoadingPeriod(periodId: PeriodKey) = this
}

/** Player.Listener set: listeners told on the main looper; sendEvent runs an event on each. */
class PlayerListeners {
    private val listeners = CopyOnWriteArrayList<PlayerListener>()

    fun add(listener: PlayerListener) = listeners.add(listener)

    fun remove(listener: PlayerListener) = listeners.remove(listener)

    fun each(event: (PlayerListener) -> Unit) = listeners.forEach(event)

    fun sendEvent(eventFlag: Int, event: ListenerEvent) = listeners.forEach { event.invoke(it) }

    fun release() = listeners.clear()
}

/** A listener event by mode; 8 tells the listener that the release timed out. */
class ListenerEvent(@JvmField val mode: Int) {
    fun invoke(listener: PlayerListener) = listener.onPlayerError(PlaybackError(TimeoutException("Player release timed out"), 1003))
}

/** ExoPlaybackException: the cause and Media3's error code (2001 network connection failed, 2004 bad HTTP status, 1003 timeout). */
class PlaybackError(cause: Throwable?, @JvmField val errorCode: Int) : Exception(cause)

/** HttpDataSource.InvalidResponseCodeException: the HTTP status the server answered. */
class HttpStatusError(@JvmField val responseCode: Int) : IOException("Response code: $responseCode")

/** IllegalSeekPositionException. */
class IllegalSeekException : IllegalStateException()

/** The audio focus, wake and wifi lock managers: nothing to hold here. */
class PlayerLock {
    fun release() {}

    fun setStayAwake(stayAwake: Boolean) {}

    fun setHeld(held: Boolean) {}
}

/** A platform WakeLock holder (API 34+). */
class WakeHandle {
    fun release() {}
}

/** The player's link to a component (its handler, the player and the listener it added). */
class ComponentLink(@JvmField val handler: Any, @JvmField val player: Any, @JvmField val listener: Any)

/** The analytics collector, released on its handler. */
class AnalyticsHub(@JvmField val handler: MessageHandler)

/** A release task by mode (12: the analytics collector's release). */
class ReleaseTask(@JvmField val mode: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {}
}

/** The bandwidth meter with its event dispatcher's listeners. */
class BandwidthTracker {
    @JvmField val dispatcher = ListenerDispatcher()
}

class ListenerDispatcher {
    @JvmField val listeners = CopyOnWriteArrayList<ListenerEntry>()
}

class ListenerEntry(@JvmField val listener: Any?) {
    @JvmField var released = false
}

/** ConditionVariable as release waits on it: opened by the playback thread. */
class Latch(initial: Int) {
    private val done = CountDownLatch(1)

    fun open() = done.countDown()

    fun await(timeoutMs: Long): Boolean = done.await(timeoutMs, TimeUnit.MILLISECONDS)
}

/** CueGroup: EMPTY_TIME_ZERO. */
class CueSet(cues: FrozenList) {
    companion object {
        @JvmField val EMPTY = CueContainer()
    }
}

class CueContainer

/** Util's time conversions and device string. */
object Instants {
    @JvmField val DEVICE_INFO = "${android.os.Build.DEVICE}, ${android.os.Build.MODEL}, ${android.os.Build.MANUFACTURER}, ${android.os.Build.VERSION.SDK_INT}"

    @JvmStatic
    fun msToUs(ms: Long) = if (ms == TIME_UNSET) ms else ms * 1000

    @JvmStatic
    fun usToMs(us: Long) = if (us == TIME_UNSET) us else us / 1000
}

/** MediaLibraryInfo's registered modules. */
object ModuleRegistry {
    @JvmField val registeredModules = HashSet<String>()
    @JvmField var registeredString = "media3.common"
}

/** Media3's Log. */
object PlayerLog {
    @JvmStatic
    fun info(tag: String, message: String) = Log.i(tag, message)
}

// Plain stand-ins for the Compose runtime, UI and foundation types that SuspendLambdaBody's library modes name (interactions, popup
// position polling, text-field cursor and taps, input locks, flows and collectors, wheel scrolling): called members only, holders of
// fields whose suspending calls end at once. Nothing in the program runs these modes.
package unnamed

import android.view.View
import kotlin.coroutines.CoroutineContext

class InteractionSink {
    fun emit(interaction: Any?, continuation: Any?): Any? = Unit
}

class EnterInteraction

class ExitInteraction

/** A frame callback (by mode). */
class FrameLambdas(val mode: Int) : (Any?) -> Any? {
    override fun invoke(frameTime: Any?): Any? = Unit
}

class FrameCallbacks(val action: Any?, val kind: Int)

class StateFlowOwner {
    var state: Any? = null

    fun stateFlow(): Any? = state
}

class ValueConsumer

/** A flow collector (by mode) around the value's consumer. */
class CollectLambdas(val mode: Int, val target: Any?)

class StateStreamImpl {
    fun collectState(collector: Any?, continuation: Any?): Any? = CoroutineSingletons.COROUTINE_SUSPENDED
}

class SessionScope

class SessionOwner {
    val sessions = Sessions()

    class Sessions {
        val counter = java.util.concurrent.atomic.AtomicInteger()
        val current = java.util.concurrent.atomic.AtomicReference<Any?>()
    }
}

fun java.util.concurrent.atomic.AtomicInteger.increment() = incrementAndGet()

class SessionHandle(val sessions: Any?, val counter: Any?)

/** A cancellation handler (by mode) with what it releases. */
class CancelLambdas(val mode: Int, val first: Any?, val second: Any?)

class PopupLayout {
    val locationOnScreen = IntArray(2)
    var isAttachedToWindow = false
    lateinit var ownerView: View
    var positionProvider: Any? = null

    // Moves nothing here, unlike Compose UI's PopupLayout, which recomputes the popup window's
    // position.
    fun updatePosition() {}
}

object ContextKeys {
    @JvmField
    val guardKey: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}
}

object ContextGuard {
    @JvmStatic
    fun throwMisuse(): Nothing = throw IllegalStateException("guarded context")
}

class BlockCondition(private val met: Boolean) {
    fun isMet() = met
}

enum class InputPriority {
    UserInput,
    PreventUserInput
}

class InputLock {
    private var held = false

    fun acquire(priority: InputPriority, continuation: Any?): Any? {
        held = true
        return Unit
    }

    fun isHeld() = held

    fun release() {
        held = false
    }
}

class EventFlow

class RectBounds

class ValueFlow

class ValueCollector

/** A flow collector (by mode) around its target. */
class FlowLambdas(val mode: Int, val target: Any?)

object FlowUtils {
    @JvmStatic
    fun collectFlow(flow: Any?, collector: Any?, continuation: Any?): Any? = Unit
}

class DismissState {
    val offset = Offset()
    val visibility = Visibility()

    class Offset {
        var position = 0f

        fun scrollBy(delta: Float, continuation: Any?): Any? {
            position += delta
            return Unit
        }
    }

    class Visibility {
        var state: Any? = null
    }
}

class TextFieldController {
    val offsetMapping = OffsetMapping()
    var value = FieldValue(0L)
    var layoutState: TextLayoutState? = null

    fun currentValue() = value

    class OffsetMapping {
        fun originalToTransformed(offset: Int) = offset
    }

    class FieldValue(@JvmField val selection: Long)

    class TextLayoutState(private val result: LayoutResult?) {
        fun layoutResult() = result
    }

    class LayoutResult(val layout: TextLayout)

    class TextLayout(val input: Input) {
        /**
         * Null here, unlike Compose's TextLayoutResult, whose getCursorRect always gives a
         * rectangle.
         */
        fun cursorRect(offset: Int): Any? = null
    }

    class Input(val text: Text)

    class Text(val content: String)
}

class BringIntoViewHandler {
    fun bringIntoView(rect: Any?, continuation: Any?): Any? = Unit
}

/** Compose's PointerInputScope: the pointer-input node a handler runs on (PointerInputNode). */
interface PointerScope

/** A gesture callback (by mode) around the text field's controller. */
class GestureLambdas(val controller: Any?, val mode: Int)

object Gestures {
    /** detectTapGestures: on a pointer-input node the taps are kept for ComposeHostView to deliver, and the detector waits for good. */
    @JvmStatic
    fun detectTaps(scope: Any?, onDoubleTap: Any?, onLongPress: Any?, onTap: Any?, continuation: Any?, defaults: Int): Any? {
        val node = scope as? PointerInputNode ?: return Unit
        // onLongPress is dropped, unlike Compose's detectTapGestures, which calls it on a long
        // press.
        node.onDoubleTap = onDoubleTap
        node.onTap = onTap
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}

class CursorBlink {
    val alpha = FloatState()
    var blinks = true

    class FloatState {
        var value = 0f

        fun setFloatValue(value: Float) {
            this.value = value
        }
    }
}

open class EventStream {
    fun collect(collector: Any?, continuation: Any?): Any? = Unit
}

class SharedStream : EventStream()

class EventTarget

class EventFilter

class StreamListener

/** A flow collector (by mode) around its target. */
class EventCollectors(val target: Any?, val mode: Int)

/** A flow collector (by mode) filling a list. */
class ListCollectors(val mode: Int, val list: MutableList<Any?>, val filter: Any?)

class StreamProvider(private val events: EventStream) {
    fun stream() = events
}

class LayoutOwner

class ContentHandler

object ScopeRunner {
    @JvmStatic
    fun runWith(owner: Any?, handler: Any?, continuation: Any?): Any? = CoroutineSingletons.COROUTINE_SUSPENDED
}

class StepInput

class StepChannel {
    fun runStep(continuation: Any?): Any? = CoroutineSingletons.COROUTINE_SUSPENDED
}

/** Compose foundation's mouse-wheel scrolling: the channel of wheel steps and where they are dispatched. */
class MouseWheelScrollingLogic(val density: DensityScale) {
    var resumeState: Any? = null
    val target = StepChannel()
    var stepScheduler: Any? = null

    fun dispatchStep(scheduler: Any?, input: StepInput, threshold: Float, speed: Float, continuation: Any?): Any? = Unit
}

class ChannelHolder {
    val scheduler = Scheduler()

    class Scheduler {
        fun notifyListeners(priority: InputPriority, block: Any?, continuation: Any?): Any? = Unit
    }
}

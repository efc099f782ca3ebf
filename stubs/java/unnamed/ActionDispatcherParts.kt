// Plain stand-ins for the library types that ActionDispatcher's library kinds name (Compose animation and foundation: the fling
// decay step, the infinite-transition frame loop, a lazy-layout size sum and animated-scroll step; two unidentified DisposableEffect
// bodies: a handler registry and a frame waiter). Called members only, holders of fields; nothing in the program runs these kinds.
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

class Handle
class Tag
class Route
class Dispatch
class Source
class Binding
class Bindings
class Spring

/** Kotlin's Ref.ObjectRef as kind 1 writes it. */
class RefHolder {
    @JvmField
    var value: Any? = null
}

class Subscription {
    @JvmField var handle: Handle? = null
    @JvmField var firstTag: Tag? = null
    @JvmField var secondTag: Tag? = null
    @JvmField var reporter: Reporter? = null
    fun isActive(): Boolean = false
}

class Stage {
    fun attach(route: Route?, dispatch: Dispatch?, wrapper: Wrapper?, tag: Tag?) {}
}

class Registry {
    @JvmField val stage = Stage()
    @JvmField val current = AtomicReference<Reporter?>()
}

class Wrapper(@JvmField val handle: Handle?, @JvmField val tag: Tag?, @JvmField val holder: RefHolder, @JvmField val kind: Int)

class Reporter(@JvmField val registry: Registry, @JvmField val stage: Stage)

class DisposalResult(@JvmField val kind: Int)

class Counter {
    @JvmField var value: Float = 0f
}

fun interface Easing {
    fun map(value: Float): Float
}

class Owner

class Signal {
    fun trigger() {}
}

class StateValue(@JvmField var current: Any?) {
    fun getValue(): Any? = current
    fun setValue(value: Any?) {
        current = value
    }
}

class AnimationSource(@JvmField val mapper: java.util.function.Function<Any?, Any?>)

class AnimationRun(@JvmField val value: StateValue, @JvmField val source: AnimationSource, @JvmField val state: Any?,
    @JvmField val running: StateValue, @JvmField val stopSignal: Signal)

class SlotSpec(@JvmField val target: Any?) {
    /**
     * Gives the target at every play time and reports finished at once, where Compose's animation
     * interpolates over its duration.
     */
    fun valueAt(playTime: Long): Any? = target
    fun isFinishedAt(playTime: Long): Boolean = true
}

class SlotHost(@JvmField val pending: StateValue)

class Slot(@JvmField val spec: SlotSpec, @JvmField val state: StateValue, @JvmField val host: SlotHost) {
    @JvmField var needsRestart: Boolean = false
    @JvmField var finished: Boolean = false
    @JvmField var startOffset: Long = 0
}

/** Compose's MutableVector as kind 3 reads it. */
class SlotVector {
    @JvmField var items: Array<Any?> = arrayOfNulls(0)
    @JvmField var size: Int = 0
}

class Clock(@JvmField val running: StateValue) {
    @JvmField var startTime: Long = Long.MIN_VALUE
    @JvmField val slots = SlotVector()
}

fun interface ContextOwner {
    fun getContext(): Context
}

object MotionScale {
    @JvmStatic
    fun durationScale(context: Context): Float = 1f
}

class Tally {
    @JvmField var count: Int = 0
}

enum class Direction { Vertical, Horizontal }

class Axis(@JvmField val orientation: Direction)

fun interface Sizes {
    fun sizeAt(index: Int): Long
    fun count(): Int = 0
}

class Measure(@JvmField val sizes: Sizes?)

class FrameWaiter(@JvmField val source: Source?, @JvmField val binding: Binding?, @JvmField val bindings: Bindings?)

class Factory {
    @JvmField var waiter: FrameWaiter? = null
}

fun interface Curve {
    fun consume(spring: Spring?, delta: Float): Float
}

fun interface StopCondition {
    fun check(value: Float): Any?
}

object FloatChecks {
    @JvmStatic
    fun isZero(value: Float): Boolean = Math.abs(value) < 0.5f
}

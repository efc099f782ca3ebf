// Plain stand-ins for the library types of UnaryLambdas' library modes (Compose foundation's lazy list and grid scroll and
// ScrollState, text selection and semantics, Compose UI's graphics layer, dialog, pointer interop and effects, the Compose
// runtime's Recomposer, kotlinx.serialization's descriptors, and a pending request): called members only; nothing here runs.
package unnamed

import android.content.Context
import android.view.MotionEvent

class PendingRequest {
    fun finish(value: Any?) {}
}

class RequestOwner

/** LazyListMeasureResult and LazyGridMeasureResult. */
class ListMeasureResult {
    /**
     * Always null here, so every scroll misses this shortcut, while Compose's measure result gives
     * a scrolled copy whenever the delta fits the measured layout.
     */
    fun copyWithScroll(delta: Int, updateAnimations: Boolean): ListMeasureResult? = null
}

class GridMeasureResult {
    fun copyWithScroll(delta: Int, updateAnimations: Boolean): GridMeasureResult? = null
}

interface Remeasurement {
    fun forceRemeasure()
}

/** LazyListState and LazyGridState as their scroll step reads them. */
class ListScrollState {
    @JvmField var pendingScroll = 0f
    @JvmField val layoutState = MutableStateHolder(ListMeasureResult())
    @JvmField var secondaryLayout: ListMeasureResult? = null
    @JvmField var reversed = false
    @JvmField val remeasureTrigger = MutableStateHolder(Unit)
    @JvmField var remeasurement: Remeasurement? = null

    /**
     * Fixed false in this stub in both directions, while Compose's lazy state reports whether
     * scrolling is possible.
     */
    fun canScrollForward() = false

    fun canScrollBackward() = false

    fun applyLayout(result: ListMeasureResult?, reversed: Boolean, visible: Boolean) {}

    fun notifyScroll(delta: Float, result: ListMeasureResult?) {}

    fun currentLayout() = layoutState.value as ListMeasureResult
}

class GridScrollState {
    @JvmField var pendingScroll = 0f
    @JvmField var hasScrolled = false
    @JvmField val layoutState = MutableStateHolder(GridMeasureResult())
    @JvmField var secondaryLayout: GridMeasureResult? = null
    @JvmField var reversed = false
    @JvmField val remeasureTrigger = MutableStateHolder(Unit)
    @JvmField var remeasurement: Remeasurement? = null

    fun canScrollForward() = false

    fun canScrollBackward() = false

    fun applyLayout(result: GridMeasureResult?, reversed: Boolean, visible: Boolean) {}

    fun notifyScroll(delta: Float, result: GridMeasureResult?) {}

    fun currentLayout() = layoutState.value as GridMeasureResult
}

/** ScrollState's consume step. */
class ScrollPositionState {
    @JvmField val value = IntState(0)
    @JvmField val maxValue = IntState(Int.MAX_VALUE)
    @JvmField var accumulator = 0f
}

object MathRanges {
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}

/** A DisposableEffect's onDispose (the kind picks the body). */
class EffectDisposal(@JvmField val kind: Int, @JvmField val target: Any?)

class EffectSubject

class EffectTarget

class PositionLookup(@JvmField val flags: Any?) {
    fun lookup(index: Int, flags: Any?): Any? = null
}

interface ItemFilter {
    fun test(value: Any?): Boolean
}

class FilterHolder(@JvmField val filter: ItemFilter?)

class KeyedItem(@JvmField val key: Any?)

interface IndexMapper {
    fun map(index: Int): Any?
}

/** Compose UI's AndroidDialog. */
class AppDialog(context: Context) : android.app.Dialog(context)

class IntPair(@JvmField val packed: Long)

class FloatPair(@JvmField val packed: Long)

class ItemEvent

interface ItemConsumer {
    fun accept(event: ItemEvent)
}

interface TouchHandler {
    fun onTouch(event: MotionEvent)
}

interface Emitter {
    fun emit(value: Any?)
}

class RenderScope

interface RenderCallback {
    fun render(scope: RenderScope)
}

class PointTransformer(@JvmField val anchor: Any?, @JvmField val bounds: Any?) {
    fun transform(anchor: Any?, point: Long, bounds: Any?) = point
}

interface ResourceHandle

class ResourceImpl : ResourceHandle {
    fun release() {}
}

interface FloatSupplier {
    fun get(): Any?
}

class DelayedTask {
    fun scheduleAfter(delayMs: Long) {}
}

class TimeoutResult

/** kotlinx.serialization's SerialDescriptor, its builder and kinds. */
class TypeDescriptor(private val name: String) {
    fun serialName() = name

    /**
     * Gives the index as text, unlike kotlinx.serialization, which gives the element's declared
     * name.
     */
    fun elementName(index: Int) = index.toString()

    /**
     * Gives this descriptor back, where kotlinx.serialization gives the element's own descriptor.
     */
    fun elementDescriptor(index: Int) = this
}

class DescriptorBuilder {
    companion object {
        /**
         * Records nothing, unlike kotlinx.serialization's builder, which adds the named element to
         * the descriptor.
         */
        @JvmStatic
        fun element(builder: DescriptorBuilder, name: String, descriptor: TypeDescriptor) {}
    }
}

object PrimitiveDescriptors {
    @JvmField val STRING = TypeDescriptor("kotlin.String")
}

enum class DescriptorKind { CONTEXTUAL }

object SharedFunctions {
    /**
     * Drops the kind and parameters here, keeping only the name.
     */
    @JvmStatic
    fun buildDescriptor(name: String, kind: DescriptorKind, parameters: Array<TypeDescriptor>) = TypeDescriptor(name)
}

class PolymorphicSerializerInfo(@JvmField val baseClass: BaseClass) {
    class BaseClass(private val name: String) {
        fun simpleName() = name
    }
}

/** The Compose runtime's Recomposer as its effect job's completion reads it. */
class RecomposerCore {
    @JvmField val stateLock = Any()
    @JvmField var runnerJob: JobHandle? = null
    @JvmField val stateFlow = StateStore()
    @JvmField var pendingWork: Any? = null
    @JvmField var closeCause: Throwable? = null
}

enum class RecomposerPhase { ShutDown, ShuttingDown }

class StateStore {
    /**
     * Always false in this stub, while a StateFlow's compareAndSet succeeds when the current value
     * equals expected.
     */
    fun compareAndSet(expected: Any?, value: Any?) = false
}

interface JobHandle {
    fun cancel(cause: java.util.concurrent.CancellationException?)

    fun invokeOnCompletion(handler: Any?): Any?
}

/** Foundation's legacy text field state as the word selection reads it. */
class TextFieldState {
    @JvmField var layoutHolder: TextLayoutHolder? = null

    fun hasFocus() = false

    fun currentValue() = FieldValue(FieldText(""))
}

class FieldValue(@JvmField val text: FieldText)

class FieldText(@JvmField val content: String)

class TextLayoutHolder {
    fun layoutResult(): Any? = null
}

enum class SelectionAdjustments { WORD }

class PointerChange(@JvmField val position: Long) {
    /**
     * Marks nothing here, unlike Compose's pointer change, which becomes consumed.
     */
    fun consume() {}
}

class SemanticsData(@JvmField val value: Any?)

object SemanticsSetters {
    @JvmStatic
    fun apply(receiver: SemanticsReceiver, value: Any?) {}
}

/** Graphics-layer modifiers: the shadow and the layer node whose properties go onto the layer. */
class ShadowStyle(@JvmField val shape: Any?, @JvmField val clip: Boolean, @JvmField val ambientColor: Long, @JvmField val spotColor: Long)

class ColorFilterSpec

class RenderEffectSpec

class LayerModifierNode {
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var alpha = 1f
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    @JvmField var shadowElevation = 0f
    @JvmField var rotationX = 0f
    @JvmField var rotationY = 0f
    @JvmField var rotationZ = 0f
    @JvmField var cameraDistance = 8f
    /**
     * Starts at 0L, where Compose's graphics layer starts at TransformOrigin.Center.
     */
    @JvmField var transformOrigin = 0L
    @JvmField var shape: Any? = null
    @JvmField var clip = false
    @JvmField var ambientShadowColor = 0L
    @JvmField var spotShadowColor = 0L
    @JvmField var compositingMode = 0
    @JvmField var blendMode = 3
    @JvmField var colorFilter: ColorFilterSpec? = null
    @JvmField var renderEffect: RenderEffectSpec? = null
}

/** The sheet's predictive-back scale. */
object ScaleMath {
    @JvmField val CENTER_ORIGIN = 0x3f0000003f000000L

    @JvmStatic
    fun scaledSize(layer: LayerScope, fraction: Float) = 1f

    @JvmStatic
    fun baseSize(layer: LayerScope, fraction: Float) = 1f
}

class LayerDensity {
    fun density() = 1f
}

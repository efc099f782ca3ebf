// Plain stand-ins for the Compose UI, foundation and material3 types (and a few unidentified library ones) that DispatchFunction2's
// library modes name: popups, effects and their disposal, modifier chains, drawing, semantics, lazy-grid measuring, layers, completion
// queues, font resolution. Called members only, holders of fields; nothing in the program runs these modes.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope

class CompletionQueue {
    @JvmField val items = ArrayList<Any?>()

    fun remove(item: Any?) = items.remove(item)
}

class QueuedProducer

class QueuedTask

interface TaskScope : CoroutineScope

class ReplyTarget

class ReplyCallback

class ReplyHandle(@JvmField val target: Any?, @JvmField val wrapper: Any?)

/** A reply wrapper (by mode). */
class ReplyWrapper(@JvmField val mode: Int, @JvmField val reply: Any?)

class PositionProvider

class EffectScope

/** A dispose callback (by mode) of an effect that did nothing to undo. */
class DisposeAction @JvmOverloads constructor(@JvmField val mode: Int, @JvmField val target: Any? = null)

/** A dispose callback (by mode) with what it releases. */
class DisposeCallback(@JvmField val mode: Int, @JvmField val first: Any?, @JvmField val second: Any?)

class ModifierChain(@JvmField val parts: List<ModifierChain> = emptyList()) {
    fun then(other: ModifierChain) = ModifierChain(listOf(this, other))
}

class NodeOwner {
    @JvmField var modifier: ModifierChain? = null

    fun applyModifier(chain: ModifierChain) {
        modifier = chain
    }
}

class CancellableJob {
    @JvmField var cancelled = false

    fun cancel() {
        cancelled = true
    }
}

class PendingRequestOwner {
    @JvmField var pendingJob: CancellableJob? = null
}

class ResultAwaiter {
    @JvmField var value: Any? = null

    fun complete(result: Any?) {
        value = result
    }
}

class ResultRegistry {
    @JvmField var awaiter: ResultAwaiter? = null
}

class ResultEvent

class TaggedHolder {
    @JvmField val handlers = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun addHandler(holder: TaggedHolder, handler: Any?) {
            holder.handlers.add(handler)
        }
    }
}

class HolderSource(private val holder: TaggedHolder) {
    fun getHolder() = holder
}

class HandlerRegistration {
    @JvmField var directHolder: TaggedHolder? = null
    @JvmField var holderSource: HolderSource? = null
}

class HandlerScope {
    @JvmField val entries = ArrayList<Any?>()
}

class ContentContext {
    @JvmField var handler: Any? = null
    @JvmField val handlerScope = HandlerScope()
}

class ScopedHandler(@JvmField val handler: Any?, @JvmField val scope: HandlerScope)

class ScopedEntry(@JvmField val scope: HandlerScope, @JvmField val handler: ScopedHandler)

class SelectionController {
    @JvmField var stateHolder: Any? = null

    fun updateSelection(value: FieldValue, position: Long, isStartOfSelection: Boolean, adjustment: SelectionAdjustments) {}
}

class ShapeOutline

class OutlineStyle {
    @JvmField var drawStyle: Any? = null
}

class ShapePath

class PaintBrush

open class CanvasScope {
    @JvmField var drawer = CanvasDrawer()

    /**
     * Draws nothing; Compose's drawContent draws the node's own content.
     */
    fun drawContent() {}
}

class ContentDrawer : CanvasScope() {
    @JvmField var density = 1f

    fun toPx(dp: Float) = dp * density

    companion object {
        @JvmStatic
        fun drawOutline(drawer: ContentDrawer, outline: ShapeOutline, style: Any?) {}

        @JvmStatic
        fun drawOpen(drawer: ContentDrawer, outline: ShapeOutline, x: Float, y: Float) {}

        @JvmStatic
        fun drawClosed(drawer: ContentDrawer, outline: ShapeOutline, x: Float, y: Float) {}
    }
}

object DrawOps {
    /**
     * Draws nothing, unlike Compose's drawPath; drawRect below likewise draws nothing.
     */
    @JvmStatic
    fun drawPath(canvas: CanvasScope, path: Any?, brush: PaintBrush, alpha: Float, style: Any?, defaults: Int) {}

    @JvmStatic
    fun drawRect(canvas: CanvasScope, brush: PaintBrush, topLeft: Long, size: Long, alpha: Float, style: Any?, defaults: Int) {}
}

class PathOwner {
    @JvmField var path: ShapePath? = null
}

class FailureHandler

class CancelContext {
    @JvmField val handlers = ArrayList<Any?>()
}

class HighlightState {
    @JvmField val pressed = MutableStateHolder(false)
    @JvmField val focused = MutableStateHolder(false)
}

class PromptRunnable : Runnable {
    override fun run() {}
}

class PromptController {
    @JvmField val callbackHost = Handler(Looper.getMainLooper())
}

class RegisteredListener

class ListenerSet {
    @JvmField val listeners = ArrayList<Any?>()
    @JvmField val active = MutableStateHolder(false)
}

class ItemSpan(@JvmField val span: Long)

class LineBlock(@JvmField val firstIndex: Int, @JvmField val items: List<ItemSpan>)

class LineMeasurements(@JvmField val lines: List<LineBlock>) {
    @JvmField val lineCount = lines.size

    fun blockAt(line: Int) = lines[line]

    fun spanOf(index: Int) = 1
}

class LazyMeasureContext(@JvmField val measurements: LineMeasurements) {
    fun constraintsFor(offset: Int, span: Int): Long = (offset.toLong() shl 32) or span.toLong()
}

class PackedConstraints(@JvmField val value: Long)

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

class ItemProvider {
    @JvmField var slotKey: Any? = null

    fun createItem(constraints: Long, index: Int, line: Int, span: Int, key: Any?): Any? = null
}

class ProviderRoot

class CompositionRef

class ProviderScope(@JvmField val root: ProviderRoot?, @JvmField val providers: Map<*, *>?, @JvmField val composition: CompositionRef?) {
    @JvmField val activeKeys = HashSet<Any?>()
}

class Descriptor(private val description: String) {
    fun describe() = description
}

class DescriptionBuilder {
    @JvmField val parts = ArrayList<String>()

    companion object {
        @JvmStatic
        fun add(builder: DescriptionBuilder, name: String, description: String) {
            builder.parts.add("$name: $description")
        }
    }
}

class SemanticsKey(@JvmField val name: String)

class PropertyRef(@JvmField val name: String)

class SemanticsReceiver {
    @JvmField val values = HashMap<Any?, Any?>()

    fun set(key: Any?, value: Any?) {
        values[key] = value
    }
}

object SemanticsKeys {
    @JvmField val fractionKey = SemanticsKey("TraversalIndex")
}

object SemanticsActions {
    @JvmField val clickAction = SemanticsKey("OnClick")
}

object SemanticsProps {
    @JvmField val properties = Array(12) { PropertyRef("property $it") }

    /**
     * Stores the string itself under a plain string key; Compose's contentDescription setter
     * stores a one-item list under its ContentDescription property.
     */
    @JvmStatic
    fun setDescription(receiver: SemanticsReceiver, description: String?) = receiver.set("ContentDescription", description)
}

/** A focus action (by mode) around its handler. */
class FocusAction(@JvmField val handler: Action, @JvmField val mode: Int)

class LabeledAction(@JvmField val label: String?, @JvmField val action: Any?)

class ScrollContainer {
    @JvmField val layoutState = ScrollLayoutState()

    class ScrollLayoutState {
        @JvmField val scrollOffset = Offset()
    }

    class Offset {
        @JvmField var value = 0f

        fun current() = value
    }
}

class FloatSource(private val source: () -> Float) {
    fun value(): Any = source()

    fun currentValue(): Any = source()
}

class LayerScope {
    @JvmField var size = 0L
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    /**
     * Starts at 0, which OriginPacker would give for x and y both 0 (the top-left corner);
     * Compose's layer scope starts at the centre.
     */
    @JvmField var transformOrigin = 0L
    @JvmField val densityScope = LayerDensity()
    @JvmField var changedFlags = 0
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    @JvmField var rotationX = 0f
    @JvmField var rotationY = 0f
    @JvmField var rotationZ = 0f
    @JvmField var cameraDistance = 8f
    @JvmField var compositingMode = 0
    @JvmField var blendMode = 3
    @JvmField var colorFilter: ColorFilterSpec? = null
    @JvmField var renderEffect: RenderEffectSpec? = null
    @JvmField var alpha = 1f
    @JvmField var shadowElevation = 0f
    /**
     * Starts null, where Compose's layer scope starts with a rectangle shape.
     */
    @JvmField var shape: Any? = null
    @JvmField var clip = false
    /**
     * Both shadow colours start at 0, the value BasicColors gives transparent; Compose starts them
     * at black.
     */
    @JvmField var ambientShadowColor = 0L
    @JvmField var spotShadowColor = 0L

    fun setAlpha(value: Float) {
        alpha = value
    }

    fun setShadowElevation(value: Float) {
        shadowElevation = value
    }

    fun setShape(value: Any?) {
        shape = value
    }

    fun setClip(value: Boolean) {
        clip = value
    }

    fun setAmbientShadowColor(value: Long) {
        ambientShadowColor = value
    }

    fun setSpotShadowColor(value: Long) {
        spotShadowColor = value
    }

    fun setScaleX(value: Float) {
        scaleX = value
    }

    fun setScaleY(value: Float) {
        scaleY = value
    }

    fun setTransformOrigin(value: Long) {
        transformOrigin = value
    }
}

object LayerScale {
    @JvmStatic
    fun scaleX(layer: LayerScope, scale: Float) = scale

    @JvmStatic
    fun scaleY(layer: LayerScope, scale: Float) = scale
}

object OriginPacker {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

class ResultTag

class TaggedResult(@JvmField val value: Any?, @JvmField val tag: ResultTag)

class ResultCollector {
    @JvmField val results = ArrayList<TaggedResult>()
}

class InsetIndicator {
    @JvmField var open = false
    @JvmField var x = 0f
    @JvmField var y = 0f
}

/** Compose text's font resolution: the loader's parts, the request and its sources, the typeface caches and results. */
class PlatformContext(@JvmField val context: Context)

open class FontSource

class FontListSource(@JvmField val fonts: List<Any?>) : FontSource()

class DefaultFontSource : FontSource()

class NamedFontSource(@JvmField val name: String) : FontSource()

class FontStyleValue(@JvmField val value: Int)

class WeightValue(@JvmField val value: Int) {
    fun compareWeight(other: WeightValue) = value.compareTo(other.value)

    companion object {
        @JvmField val MIDDLE_LOW = WeightValue(400)
        @JvmField val MIDDLE_HIGH = WeightValue(500)
    }
}

class FontResource(@JvmField val weight: WeightValue, @JvmField val style: FontStyleValue)

class FontRequestSpec(@JvmField val fontSource: FontSource?, @JvmField val weight: WeightValue, @JvmField val style: Int, @JvmField val variationSettings: Any?)

class CacheLock

class CacheKey(@JvmField val font: Any?) {
    override fun equals(other: Any?) = other is CacheKey && other.font == font

    override fun hashCode() = font.hashCode()
}

class CacheEntry(@JvmField val typeface: Any?)

open class TypefaceCache {
    private val entries = HashMap<Any?, Any?>()

    fun get(key: Any?) = entries[key]

    fun put(key: Any?, value: Any?) {
        entries[key] = value
    }
}

class StrongCache : TypefaceCache()

class SoftCache : TypefaceCache()

class LoadedTypefaceCache {
    @JvmField val lock: Any = CacheLock()
    @JvmField val strongCache: Any = StrongCache()
    @JvmField val softCache: Any = SoftCache()
}

class AsyncFontCoordinator(@JvmField val scope: CoroutineScope) {
    @JvmField val cache = LoadedTypefaceCache()
}

class FallbackProvider {
    fun resolve(request: FontRequestSpec): Any? = null
}

class SystemTypefaces {
    /**
     * Ignores style, so italic is lost, and keeps only bold or normal from the weight; Compose's
     * platform typefaces pass italic on and, from Android 9, the exact weight.
     */
    fun createNamed(source: NamedFontSource, weight: WeightValue, style: Int): android.graphics.Typeface =
        android.graphics.Typeface.create(source.name, if (weight.value >= 600) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)

    /**
     * Always the plain default, whatever weight and style; Compose asks for the default family in
     * the requested weight and style.
     */
    fun createDefault(weight: WeightValue, style: Int): android.graphics.Typeface = android.graphics.Typeface.DEFAULT
}

class ResolverHolder(@JvmField val value: Any?)

class FontFamilyLoader(
    @JvmField val loader: AsyncFontCoordinator,
    @JvmField val platformContext: PlatformContext,
    @JvmField val fallbackProvider: FallbackProvider,
    @JvmField val resolverHolder: ResolverHolder
)

object ResourceFonts {
    /**
     * Always null: no font is read from resources, unlike Compose's Android font loader.
     */
    @JvmStatic
    fun load(font: FontResource, context: Context): android.graphics.Typeface? = null
}

object TypefaceStyles {
    @JvmStatic
    fun apply(typeface: android.graphics.Typeface?, style: FontStyleValue, context: Context): Any? = typeface
}

object TypefaceVariations {
    @JvmStatic
    fun applyVariations(settings: Any?, typeface: Any?, font: Any?, weight: WeightValue, style: Int): Any? = typeface
}

class ResolvedTypeface(@JvmField val typeface: Any?, @JvmField val cacheable: Boolean)

class AsyncFontLoad(
    @JvmField val pending: List<*>,
    @JvmField val immediate: Any?,
    @JvmField val request: FontRequestSpec,
    @JvmField val cache: LoadedTypefaceCache,
    @JvmField val onAsyncLoad: Any?,
    @JvmField val platformContext: PlatformContext
)

/** The async font load (by mode), launched as a block that ends at once. */
class AsyncLoadTask(@JvmField val load: AsyncFontLoad, @JvmField val completion: Any?, @JvmField val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

class PendingTypeface(@JvmField val load: AsyncFontLoad)

// Stand-ins for what Compose UI's graphics name in DrawScope and in the text selection handle's drawing (ActionLambda kind
// 0): CanvasDrawScope and its draw context, the canvas, DrawTransform, ColorFilter, Density, LayoutDirection, DrawStyle
// and Size.center. Called members only; nothing draws here.
package unnamed

/** CanvasDrawScope: its center, draw context (the session), draw parameters and the paint it sets up. */
class CanvasDrawer {
    @JvmField var params = DrawParams()
    @JvmField var session = Session(ClockControl(), Canvas2())

    fun center(): Long = Geometry.halfOffset(session.size())

    /**
     * Gives null, where CanvasDrawScope returns the Paint it set up.
     */
    fun configurePaint(brush: Any?, style: PaintStyle, alpha: Float, colorFilter: ColorFilter?, blendMode: Int, filterQuality: Int): Any? = null
}

/** The draw context: the size, the canvas and the transform. */
class Session(@JvmField val transform: ClockControl, private val canvas: Canvas2) {
    @JvmField var packedSize = 0L

    fun size(): Long = packedSize

    fun canvas(): Canvas2 = canvas
}

/** DrawTransform. */
class ClockControl {
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {}
}

/** Compose UI's Canvas. */
class Canvas2 {
    fun save() {}

    fun restore() {}

    fun drawImage(image: BitmapState, paint: Any?) {}
}

class ColorFilter

/** Compose UI's Density. */
interface DensityScope

enum class LayoutDirectionKind { Ltr, Rtl }

/** DrawStyle: the base of Fill (FillStyle) and Stroke (StrokeStyle). */
open class PaintStyle

object Geometry {
    /** Size.center: half the packed width and height, as a packed Offset. */
    @JvmStatic
    fun halfOffset(size: Long): Long = PackedOffset.of(Float.fromBits((size shr 32).toInt()) / 2, Float.fromBits(size.toInt()) / 2).packedValue
}

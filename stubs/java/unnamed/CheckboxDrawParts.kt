// Stand-ins for what material3's Checkbox drawing (ActionHandler mode 0) names: Compose UI's DrawScope, Stroke, Fill,
// Color, Path and PathMeasure wrappers. Called members only; nothing draws here.
package unnamed

import android.graphics.Path
import android.graphics.PathMeasure

open class DrawingScope {
    /**
     * Returns dp unchanged, as if density were 1; Compose multiplies by density.
     */
    open fun toPx(dp: Float): Float = dp

    /**
     * Always 0, a zero-size area, unlike a real DrawScope.
     */
    open fun size(): Long = 0L

    companion object {
        @JvmStatic
        fun drawRoundRectDefault(scope: DrawingScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, defaults: Int) {}

        @JvmStatic
        fun drawPathDefault(scope: DrawingScope, path: PathWrapper, color: Long, style: Any?, defaults: Int) {}
    }
}

class StrokeStyle(@JvmField val width: Float) : PaintStyle()

object FillStyle : PaintStyle()

class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField
        val code: Int = 0
    }
}

object ColorCompare {
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second
}

class PathWrapper(@JvmField val androidPath: Path) {
    fun reset() = androidPath.reset()
}

class PathMeasureWrapper(@JvmField val androidMeasure: PathMeasure) {
    fun getSegment(start: Float, stop: Float, destination: PathWrapper): Boolean =
        androidMeasure.getSegment(start, stop, destination.androidPath, true)
}

class PathCache(@JvmField val path: PathWrapper, @JvmField val segment: PathWrapper, @JvmField val measure: PathMeasureWrapper)

// Stand-ins for what Compose foundation's text field names in its onGloballyPositioned step (SelectionStateUpdater mode 0):
// the field's state, the selection manager, the layout coordinates and result, the window info and the input session.
// Called members only; no text field lays out here.
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** LegacyTextFieldState. */
class TextEditorState {
    @JvmField val showCursorHandle = MutableStateHolder(false)
    @JvmField val showStartHandle = MutableStateHolder(false)
    @JvmField val showEndHandle = MutableStateHolder(false)
    @JvmField val hasFocusState = MutableStateHolder(false)
    @JvmField var layoutCoordinates: Coordinates? = null
    @JvmField var inputSession: InputSession? = null
    var layoutResult: LayoutResultProxy? = null
    var handleMode = HandleMode.None
    val hasFocus: Boolean
        get() = hasFocusState.value == true
}

enum class HandleMode { None, Selection, Cursor }

/** WindowInfo and its implementation. */
interface WindowFocusInfo

class WindowFocusInfoImpl : WindowFocusInfo {
    /**
     * Always true in this stub, whereas Compose's WindowInfo reports whether the window has focus.
     */
    fun isWindowFocused() = true
}

/** TextFieldSelectionManager. */
class FieldSelectionManager {
    fun showToolbar() {}

    fun hideToolbar() {}
}

/** LayoutCoordinates. */
class Coordinates {
    /**
     * Always false in this stub, whereas Compose's LayoutCoordinates is true while the layout is
     * attached.
     */
    fun isAttached() = false

    fun localBoundingBoxOf(source: Coordinates, clipBounds: Boolean) = RectBounds()
}

/** TextLayoutResultProxy. */
class LayoutResultProxy(@JvmField val layout: TextLayoutData) {
    @JvmField var innerCoordinates: Coordinates? = null
    @JvmField var decorationCoordinates: Coordinates? = null
}

class TextLayoutData

/** TextInputSession with its service and the platform's. */
class InputSession {
    @JvmField val inputService = InputService()
    @JvmField val platformService = PlatformInputService()

    class InputService {
        @JvmField val currentSession = AtomicReference<InputSession?>()
    }

    class PlatformInputService {
        fun updateTextLayoutResult(value: TextFieldController.FieldValue, offsetMap: TextFieldController.OffsetMapping,
                                   layout: TextLayoutData, transform: TransformLambda, visible: RectBounds, decoration: RectBounds) {}
    }
}

/** The text-to-screen matrix lambda (by mode) around its coordinates. */
class TransformLambda(val mode: Int, val target: Any?)

object SelectionHandles {
    @JvmStatic
    fun isHandleVisible(manager: FieldSelectionManager, isStart: Boolean) = false
}

object TextRanges {
    /** TextRange.collapsed: start and end (the packed halves) equal. */
    @JvmStatic
    fun isCollapsed(range: Long) = (range shr 32).toInt() == range.toInt()
}

object FieldSupport {
    @JvmStatic
    fun notifyFocusedRect(state: TextEditorState, value: TextFieldController.FieldValue, offsetMap: TextFieldController.OffsetMapping) {}
}

object CoordinateUtils {
    @JvmStatic
    fun visibleBounds(coordinates: Coordinates) = RectBounds()
}

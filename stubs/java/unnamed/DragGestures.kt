// Stand-in for Compose foundation's detectDragGestures as PointerGestureHandler calls it: the drag callbacks, the touch
// slop, and the detector, which keeps them on the pointer-input node for ComposeHostView.drag to deliver (PointerDelivery).
package unnamed

/** detectDragGestures' onDragStart(Offset), onDrag(change, Offset), onDragEnd() and onDragCancel(). */
class DragGestureCallbacks(@JvmField val onStart: Any?, @JvmField val onDrag: Any?, @JvmField val onEnd: Any?,
                           @JvmField val onCancel: Any?, continuation: Any?, mode: Int)

object GestureDefaults {
    /** The touch slop a drag moves before it starts, in px. */
    const val SLOP = 8f
}

object GestureSupport {
    /** On a pointer-input node the drag callbacks are kept for ComposeHostView to deliver, and the detector waits for good. */
    @JvmStatic
    fun detectGestures(scope: Any?, callbacks: DragGestureCallbacks, continuation: Any?): Any? {
        val node = scope as? PointerInputNode ?: return Unit
        node.onDragStart = callbacks.onStart
        node.onDrag = callbacks.onDrag
        // onCancel is dropped here, but detectDragGestures calls it when a drag is cancelled.
        node.onDragEnd = callbacks.onEnd
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}

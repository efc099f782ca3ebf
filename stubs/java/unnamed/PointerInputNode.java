// Stand-in for Compose UI's SuspendingPointerInputModifierNode: a modifier element with its pointer handler, and the handler's
// PointerInputScope (its size, and the gestures its detectors wait for), to which ComposeHostView delivers taps and drags.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public class PointerInputNode extends UiModifier implements PointerScope {
    public PointerInputEventHandler handler;
    /** The node's size: the width in the high 32 bits, the height in the low ones (IntSize). */
    public long boundsSize;
    /** Whether the handler has been started (on the first pointer event, as the library does). */
    boolean started;
    /** detectTapGestures' onDoubleTap and onTap (one-argument lambdas of the boxed Offset). */
    Object onDoubleTap;
    Object onTap;
    /** detectDragGestures' onDragStart(Offset), onDrag(change, Offset) and onDragEnd(). */
    Object onDragStart;
    Object onDrag;
    Object onDragEnd;

    public PointerInputNode() {
    }

    public PointerInputNode(PointerInputEventHandler handler) {
        this.handler = handler;
    }
}

// Stand-in for Compose UI's SuspendingPointerInputModifierNode: its pointer handler.
package unnamed;

public class PointerInputNode {
    public androidx.compose.ui.input.pointer.PointerInputEventHandler handler;
}

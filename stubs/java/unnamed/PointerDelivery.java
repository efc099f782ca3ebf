// Stand-in for Compose UI's pointer-input dispatch, as ComposeHostView's tap, doubleTap and drag use it. There is no layout: every
// node is taken to fill the host, so a pointer at (x, y) goes to the last node (depth first) with pointer-input elements, the one
// drawn on top, to each of them, with the host's size. Each handler starts on the first event; then the gestures its detectors wait for are
// told as the library's detectors would: a tap is onTap, a double tap onDoubleTap (onTap twice without one), a drag
// onDragStart at the start, one onDrag with the whole move, then onDragEnd.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class PointerDelivery {
    private PointerDelivery() {
    }

    /** The top pointer-input node's elements (a node may have several pointerInput modifiers), started, with the host's size. */
    static List<PointerInputNode> target(ComposeHostView host, UiLayoutNode root) {
        List<PointerInputNode> found = last(root);
        if (found == null) {
            throw new IllegalStateException("No node takes pointer input in:\n" + host.outline());
        }
        // A host not yet laid out (width or height 0) takes the display's size, where Compose
        // would use the node's measured size.
        int width = host.getWidth() > 0 ? host.getWidth() : host.getResources().getDisplayMetrics().widthPixels;
        int height = host.getHeight() > 0 ? host.getHeight() : host.getResources().getDisplayMetrics().heightPixels;
        for (PointerInputNode node : found) {
            node.boundsSize = ((long) width << 32) | (height & 0xffffffffL);
            if (!node.started) {
                node.started = true;
                node.handler.invoke(node, new Continuation<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object result) {
                    }
                });
            }
        }
        return found;
    }

    private static List<PointerInputNode> last(UiLayoutNode node) {
        for (int i = node.children.size() - 1; i >= 0; i--) {
            List<PointerInputNode> found = last(node.children.get(i));
            if (found != null) {
                return found;
            }
        }
        List<PointerInputNode> found = new ArrayList<>();
        if (node.modifier != null) {
            for (UiModifier element : node.modifier.elements()) {
                if (element instanceof PointerInputNode) {
                    found.add((PointerInputNode) element);
                }
            }
        }
        return found.isEmpty() ? null : found;
    }

    static void tap(List<PointerInputNode> nodes, float x, float y, boolean twice) {
        for (PointerInputNode node : nodes) {
            tap(node, x, y, twice);
        }
    }

    private static void tap(PointerInputNode node, float x, float y, boolean twice) {
        PackedOffset at = PackedOffset.of(x, y);
        if (twice && node.onDoubleTap != null) {
            ((Function1) node.onDoubleTap).invoke(at);
            return;
        }
        for (int i = twice ? 2 : 1; i > 0 && node.onTap != null; i--) {
            ((Function1) node.onTap).invoke(at);
        }
    }

    static void drag(List<PointerInputNode> nodes, float x0, float y0, float x1, float y1) {
        for (PointerInputNode node : nodes) {
            drag(node, x0, y0, x1, y1);
        }
    }

    private static void drag(PointerInputNode node, float x0, float y0, float x1, float y1) {
        if (node.onDrag == null) {
            return;
        }
        ((Function1) node.onDragStart).invoke(PackedOffset.of(x0, y0));
        ((Function2) node.onDrag).invoke(null, PackedOffset.of(x1 - x0, y1 - y0));
        ((Function0) node.onDragEnd).invoke();
    }
}

// Stand-in for Compose UI's ComposeView: an Android view that holds the composition and shows its tree as a text outline.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public class ComposeHostView extends FrameLayout {
    private UiComposer composer;

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * Ignored here, unlike ComposeView, which composes under the given parent context.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Function2 content) {
        if (composer == null) {
            // Only these four locals are provided, unlike ComposeView, which also provides
            // density, the lifecycle owner and others.
            composer = new UiComposer(new LocalsMap(null).with(AndroidLocals.context, getContext()).with(AndroidLocals.view, this)
                    .with(AndroidLocals.configuration, getResources().getConfiguration())
                    .with(Locals.uriHandler, new UriOpener(getContext())));
        }
        composer.setContent(content);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composer != null) {
            composer.dispose();
        }
    }

    /** The screen as text: one line per node that shows something, children indented. */
    public String outline() {
        StringBuilder out = new StringBuilder();
        composer.root().outline(out, 0);
        return out.toString();
    }

    /** The index-th node (from 0, depth first) whose text is the given one. */
    public UiLayoutNode find(String text, int index) {
        List<UiLayoutNode> found = new ArrayList<>();
        composer.root().findAll(text, found);
        if (index >= found.size()) {
            throw new IllegalStateException("No node " + index + " with text \"" + text + "\" in:\n" + outline());
        }
        return found.get(index);
    }

    public void click(String text) {
        click(text, 0);
    }

    /** Clicks the index-th node with this text, or the nearest clickable node around it. */
    public void click(String text, int index) {
        UiLayoutNode node = find(text, index);
        while (node != null && node.clickHandler() == null) {
            node = node.parent;
        }
        if (node == null || !node.clickEnabled()) {
            throw new IllegalStateException("\"" + text + "\" can't be clicked in:\n" + outline());
        }
        node.clickHandler().invoke();
    }

    /** A tap at (x, y), in pixels of the host, on the pointer-input node on top (see PointerDelivery). */
    public void tap(float x, float y) {
        PointerDelivery.tap(PointerDelivery.target(this, composer.root()), x, y, false);
    }

    /** Two quick taps at (x, y). */
    public void doubleTap(float x, float y) {
        PointerDelivery.tap(PointerDelivery.target(this, composer.root()), x, y, true);
    }

    /** A drag from (x0, y0) to (x1, y1). */
    public void drag(float x0, float y0, float x1, float y1) {
        PointerDelivery.drag(PointerDelivery.target(this, composer.root()), x0, y0, x1, y1);
    }

    /** Types into the text field with this label, as a person replacing its value. */
    public void type(String label, String value) {
        UiLayoutNode node = find(label, 0);
        while (node != null && node.onValueChange == null) {
            node = node.parent;
        }
        if (node == null) {
            throw new IllegalStateException("No field \"" + label + "\" in:\n" + outline());
        }
        node.onValueChange.invoke(value);
    }
}

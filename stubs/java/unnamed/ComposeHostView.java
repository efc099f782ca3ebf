// Stand-in for Compose UI's ComposeView: an Android view that holds the composition and shows its tree as a text outline.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ComposeHostView extends FrameLayout {
    private UiComposer composer;

    public ComposeHostView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Function2 content) {
        if (composer == null) {
            composer = new UiComposer(new LocalsMap(null).with(AndroidLocals.context, getContext()));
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

    public UiLayoutNode find(String text) {
        return composer.root().find(text);
    }

    /** Clicks the node with this text, or the nearest clickable node around it. */
    public void click(String text) {
        UiLayoutNode node = find(text);
        if (node == null) {
            throw new IllegalStateException("No node with text \"" + text + "\" in:\n" + outline());
        }
        while (node != null && node.onClick == null) {
            node = node.parent;
        }
        if (node == null || !node.enabled) {
            throw new IllegalStateException("\"" + text + "\" can't be clicked in:\n" + outline());
        }
        ((Function0) node.onClick).invoke();
    }
}

// Stand-in for Compose UI's LayoutNode: one node of the tree a pass builds, with what a person would see and use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class UiLayoutNode {
    public static final Function0<UiLayoutNode> CONSTRUCTOR = UiLayoutNode::new;

    public final List<UiLayoutNode> children = new ArrayList<>();
    public UiLayoutNode parent;
    public UiModifier modifier;
    public LocalsMap locals;
    public String role;
    public String text;
    public String value;
    public Boolean checked;
    public boolean enabled = true;
    public Function0 onClick;
    public Function1 onValueChange;

    public UiLayoutNode() {
    }

    public UiLayoutNode(String role, String text) {
        this.role = role;
        this.text = text;
    }

    void add(UiLayoutNode child) {
        child.parent = this;
        children.add(child);
    }

    private boolean shown() {
        return role != null || text != null || onClick != null;
    }

    /** Writes this node and its children, one line each, indented by the shown ancestors. */
    void outline(StringBuilder out, int depth) {
        if (shown()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(role == null ? "Node" : role);
            if (text != null) {
                out.append(" \"").append(text).append('"');
            }
            if (value != null) {
                out.append(" value=\"").append(value).append('"');
            }
            if (checked != null) {
                out.append(checked ? " [selected]" : " [not selected]");
            }
            if (!enabled) {
                out.append(" [disabled]");
            }
            out.append('\n');
            depth++;
        }
        for (UiLayoutNode child : children) {
            child.outline(out, depth);
        }
    }

    /** The first node, depth first, whose text is the given one. */
    UiLayoutNode find(String wanted) {
        if (wanted.equals(text)) {
            return this;
        }
        for (UiLayoutNode child : children) {
            UiLayoutNode found = child.find(wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

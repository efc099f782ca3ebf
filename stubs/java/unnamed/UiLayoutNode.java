// Stand-in for Compose UI's LayoutNode: one node of the tree a pass builds, with what a person would see and use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class UiLayoutNode {
    public static final NodeFactory CONSTRUCTOR = UiLayoutNode::new;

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
    /** Column, Row or Box, from the measure policy the node was given. */
    public String layoutKind;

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

    /** The node's own click, or the clickable element of its modifier. */
    Function0 clickHandler() {
        if (onClick != null) {
            return onClick;
        }
        ClickModifier click = modifier == null ? null : modifier.find(ClickModifier.class);
        return click == null ? null : click.onClick;
    }

    boolean clickEnabled() {
        ClickModifier click = modifier == null ? null : modifier.find(ClickModifier.class);
        return enabled && (click == null || click.enabled);
    }

    private boolean shown() {
        return role != null || text != null || clickHandler() != null;
    }

    /** Writes this node and its children, one line each, indented by the shown ancestors. */
    void outline(StringBuilder out, int depth) {
        if (shown()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(role != null ? role : layoutKind != null ? layoutKind : "Node");
            if (text != null) {
                out.append(" \"").append(text).append('"');
            }
            if (value != null) {
                out.append(" value=\"").append(value).append('"');
            }
            if (checked != null) {
                out.append(checked ? " [selected]" : " [not selected]");
            }
            if (!clickEnabled()) {
                out.append(" [disabled]");
            }
            out.append('\n');
            depth++;
        }
        for (UiLayoutNode child : children) {
            child.outline(out, depth);
        }
    }

    /** The nodes, depth first, whose text is the given one. */
    void findAll(String wanted, List<UiLayoutNode> found) {
        if (wanted.equals(text)) {
            found.add(this);
        }
        for (UiLayoutNode child : children) {
            child.findAll(wanted, found);
        }
    }
}

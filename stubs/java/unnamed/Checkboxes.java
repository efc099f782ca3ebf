// Stand-in for material3's Checkbox: a node with its checked state and its change handler.
package unnamed;

public final class Checkboxes {
    public static void checkbox(boolean checked, UnaryCallback onCheckedChange, UiModifier modifier, boolean enabled, Object colors,
            Object interactionSource, UiComposer composer, int changed, int defaults) {
        UiLayoutNode node = new UiLayoutNode("Checkbox", null);
        node.checked = checked;
        node.enabled = enabled;
        node.modifier = modifier;
        if (onCheckedChange != null) {
            node.onClick = () -> onCheckedChange.invoke(!checked);
        }
        composer.emit(node);
    }
}

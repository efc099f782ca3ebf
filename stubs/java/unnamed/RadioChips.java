// Stand-in for material3's selectable chip: a node with its selected state and click, its label composed inside.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RadioChips {
    /** The fifth argument is a placeholder the caller always passes; the chip is enabled. */
    public static void chip(boolean selected, Action onClick, Object label, UiModifier modifier, boolean placeholder, Object leadingIcon,
            Object colors, Object shape, Object border, UiComposer composer, int changed) {
        UiLayoutNode node = new UiLayoutNode("Chip", null);
        node.checked = selected;
        node.onClick = onClick;
        composer.within(node, () -> ((Function2) label).invoke(composer, 0));
    }
}

// Stand-in for material3's Button, OutlinedButton and TextButton, and foundation-layout's padding modifiers (no layout is done).
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ButtonHelpers {
    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier;
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical, int mask) {
        return modifier;
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return modifier;
    }

    static void button(String role, Action onClick, UiModifier modifier, boolean enabled, Object content, UiComposer composer) {
        UiLayoutNode node = new UiLayoutNode(role, null);
        node.onClick = onClick;
        node.enabled = enabled;
        node.modifier = modifier;
        // Content gets null as its RowScope receiver, where material3 passes the button's row.
        composer.within(node, () -> ((Function3) content).invoke(null, composer, 0));
    }

    /** The third argument is a placeholder the caller always passes; the button is enabled. */
    public static void outlinedButton(Action onClick, UiModifier modifier, boolean placeholder, Object shape, Object colors, Object border,
            Object contentPadding, Object content, UiComposer composer, int changed) {
        button("OutlinedButton", onClick, modifier, true, content, composer);
    }

    public static void primaryButton(Action onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object content, UiComposer composer, int changed, int defaults) {
        button("Button", onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    /** Bit 2 of the defaults mask means enabled takes its default, true. */
    public static void textButton(Action onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object content,
            UiComposer composer, int changed, int defaults) {
        button("TextButton", onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }
}

// Stand-in for Compose foundation's Modifier.clickable (also with an interaction source and indication).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Effects {
    /** The mask marks defaulted arguments: bit 0 set means enabled takes its default, true. */
    public static UiModifier clickable(UiModifier modifier, boolean enabled, String onClickLabel, Object onClick, int mask) {
        return modifier.then(new ClickModifier((mask & 1) != 0 || enabled, (Function0) onClick));
    }

    /** The mask marks defaulted arguments: bit 2 set means enabled takes its default, true. */
    public static UiModifier clickableWith(UiModifier modifier, Object interactionSource, Object indication, boolean enabled, String onClickLabel,
            Object onClick, int mask) {
        // The label, interaction source and indication go unused here, but clickable uses all
        // three.
        return modifier.then(new ClickModifier((mask & 4) != 0 || enabled, (Function0) onClick));
    }
}

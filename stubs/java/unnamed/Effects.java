// Stand-in for Compose foundation's Modifier.clickable.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Effects {
    /** The mask marks defaulted arguments: bit 0 set means enabled takes its default, true. */
    public static UiModifier clickable(UiModifier modifier, boolean enabled, String onClickLabel, Object onClick, int mask) {
        return modifier.then(new ClickModifier((mask & 1) != 0 || enabled, (Function0) onClick));
    }
}

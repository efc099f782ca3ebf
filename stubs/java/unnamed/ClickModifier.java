// Part of the Compose stand-in: the clickable element of a modifier chain (Modifier.clickable).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClickModifier extends UiModifier {
    public final boolean enabled;
    public final Function0 onClick;

    public ClickModifier(boolean enabled, Function0 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }
}

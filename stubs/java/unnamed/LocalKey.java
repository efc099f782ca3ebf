// Stand-in for Compose's CompositionLocal: a key with a default value for what no one provides.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LocalKey {
    private final Function0 defaultValue;

    public LocalKey(Function0 defaultValue) {
        this.defaultValue = defaultValue;
    }

    Object defaultValue() {
        return defaultValue.invoke();
    }
}

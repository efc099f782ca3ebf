// Stand-in name for the Kotlin stdlib's synchronized lazy value (lazy { ... }), handing on to it.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValue {
    private final Lazy lazy;

    public LazyValue(Function0 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}

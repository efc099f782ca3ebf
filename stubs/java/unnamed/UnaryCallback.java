// Stand-in name for Kotlin's Function1 (a one-argument lambda such as onValueChange).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UnaryCallback extends Function1<Object, Object> {
}

// Stand-in name for Kotlin's Function0 (a `() -> T` such as onClick).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object> {
}

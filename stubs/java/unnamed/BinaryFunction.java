// Stand-in name for Kotlin's Function2, also the shape of a suspend lambda with one argument (argument, continuation).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}

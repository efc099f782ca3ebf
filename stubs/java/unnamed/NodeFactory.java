// Stand-in for Compose UI's layout-node constructor (LayoutNode.Constructor).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NodeFactory extends Function0<Object> {
}

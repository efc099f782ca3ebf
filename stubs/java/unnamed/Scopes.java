// Stand-in name for kotlinx.coroutines' coroutineScope, handing on to it.
package unnamed;

public final class Scopes {
    public static Object runScoped(kotlin.jvm.functions.Function2 block, Object continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, (kotlin.coroutines.Continuation) continuation);
    }
}

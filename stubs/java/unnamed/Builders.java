// Stand-in name for kotlinx.coroutines' withContext, handing on to it.
package unnamed;

public final class Builders {
    public static Object withContext(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, Object continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, (kotlin.coroutines.Continuation) continuation);
    }
}

// Stand-in name for kotlinx.coroutines' CoroutineContext.isActive, handing on to it.
package unnamed;

public final class Utils {
    public static boolean isActive(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.JobKt.isActive(context);
    }
}

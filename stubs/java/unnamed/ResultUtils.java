// Stand-in name for the Kotlin stdlib's Result internals on a raw coroutine result (throwOnFailure, createFailure), handing on to them,
// for its error(message) as compiled coroutines call it,
// and for AndroidX core's WindowCompat.setDecorFitsSystemWindows.
package unnamed;

public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Calls the newer Window method directly; WindowCompat also handles older Android releases.
     */
    public static void setDecorFitsSystemWindows(android.view.Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}

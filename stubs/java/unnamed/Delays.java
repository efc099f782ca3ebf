// Stand-in name for kotlinx.coroutines' delay and awaitCancellation, handing on to them.
package unnamed;

public final class Delays {
    public static Object delay(long millis, Object continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, (kotlin.coroutines.Continuation) continuation);
    }

    public static Object awaitCancellation(Object continuation) {
        return kotlinx.coroutines.DelayKt.awaitCancellation((kotlin.coroutines.Continuation) continuation);
    }
}

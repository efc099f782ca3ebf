// Stand-in name for kotlin.coroutines.intrinsics.CoroutineSingletons (internal to Kotlin code), handing on its COROUTINE_SUSPENDED marker.
package unnamed;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}

// Stand-in names for kotlinx.coroutines and Kotlin stdlib helpers as compiled suspend lambdas call them (scope and context checks,
// a launched job and its join, continuation interception, the cancellable continuation, the when error), handing on where
// a library call does the work; the cancellable continuation is a plain holder that is never resumed.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

typealias LaunchedJob = Job

/** Job.join with the caller's continuation. */
fun Job.join(continuation: Continuation): Any? = suspend { join() }.startCoroutineUninterceptedOrReturn(continuation)

/** The scope's context read as the compiled getter call. */
fun CoroutineScope.coroutineContext(): CoroutineContext = coroutineContext

object ContextUtils {
    @JvmStatic
    fun isActiveContext(context: CoroutineContext): Boolean = context.isActive
}

object ScopeUtils {
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}

object ContinuationInterception {
    @JvmStatic
    fun intercepted(continuation: Continuation): Continuation = continuation.intercepted()
}

class CancellableContinuation(val resumeMode: Int, val delegate: Continuation) {
    var cancellationHandler: Any? = null

    fun initCancellability() {}

    /**
     * The handler is only stored and is never called, unlike kotlinx's CancellableContinuation,
     * which calls it on cancellation.
     */
    fun invokeOnCancellation(handler: Any?) {
        cancellationHandler = handler
    }

    fun getResult(): Any? = CoroutineSingletons.COROUTINE_SUSPENDED
}

/** A launched block (by mode) that ends at once. */
class LaunchLambdas(val mode: Int, val capture: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

class UnreachableResultException : IllegalStateException()

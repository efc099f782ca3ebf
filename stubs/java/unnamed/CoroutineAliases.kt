// Stand-in names for kotlin.coroutines, stdlib and other library types the Kotlin files call under renamed names, mapped onto the real type or onto the stand-in that holds the same thing.
package unnamed

typealias Continuation = kotlin.coroutines.Continuation<Any?>

typealias ContinuationFrame = kotlin.coroutines.Continuation<Any?>

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>

typealias SuspendMarker = CoroutineSingletons

typealias SuspendState = CoroutineSingletons

typealias LaunchScope = kotlinx.coroutines.CoroutineScope

/** A compiled suspend lambda of arity 2 is a Function2 (receiver, continuation). */
typealias SuspendBlock = (Any?, Any?) -> Any?

typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

typealias AtomicFlag = java.util.concurrent.atomic.AtomicInteger

/** The compiled suspend-lambda base under another renamed name. */
typealias CoroutineImpl = BaseContinuation

/** Result.throwOnFailure under other renamed names. */
typealias ResultChecks = ResultUtils

typealias Failures = ResultUtils

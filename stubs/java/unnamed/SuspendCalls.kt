// Part of the coroutine stand-ins: runs a suspend block with a continuation passed by hand, as compiled suspend calls are made.
package unnamed

import kotlin.coroutines.Continuation as KotlinContinuation

object SuspendCalls {
    /** Starts the block with this continuation; returns its result, or COROUTINE_SUSPENDED if it suspends. */
    @JvmStatic
    fun <T> run(continuation: Any?, block: suspend () -> T): Any? {
        @Suppress("UNCHECKED_CAST")
        return (block as (KotlinContinuation<T>) -> Any?)(continuation as KotlinContinuation<T>)
    }
}

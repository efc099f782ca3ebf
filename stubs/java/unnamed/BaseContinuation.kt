// Stand-in for the Kotlin stdlib's SuspendLambda (the base of compiled suspend lambdas): BaseContinuationImpl's resume step,
// with invokeSuspend taking the raw result and create taking (completion, value) as the renamed code calls them.
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class BaseContinuation(val arity: Int, private val completion: Continuation?) : Continuation {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(continuation: Continuation, value: Any?): Continuation

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val raw = result.exceptionOrNull()?.let { ResultUtils.createFailure(it) } ?: result.getOrNull()
        val outcome = try {
            invokeSuspend(raw)
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        // Resumes completion directly; the stdlib unrolls nested completions in a loop.
        if (outcome !== CoroutineSingletons.COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}

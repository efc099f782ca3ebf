/*
 * Runs one suspending prefetch. It asks owner.prefetcher to prefetch the given attempt, suspends
 * if that call does, and completes with Unit once resumed.
 */
package unnamed

class PrefetchCoroutine(
    val owner: PrefetchOwner,
    val attempt: Int,
    completion: Continuation
) : BaseContinuation(2, completion), SuspendBlock {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation, p1) as PrefetchCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        // The value argument is ignored; each copy reuses the same owner and attempt.
        return PrefetchCoroutine(owner, attempt, completion)
    }

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val prefetcher = owner.prefetcher
                this.label = 1
                if (prefetcher.prefetch(attempt, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // On resume, only a failed result matters: it is rethrown, and otherwise the
                // coroutine ends with Unit.
                ResultUtils.throwOnFailure(result)
            }
            else -> {
                ResultUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}

/*
 * Runs a single suspending step. It wraps the request's duration in a DelayDuration, passes it
 * with the scope to source.i, suspends if that call does, and completes with Unit.
 */
package unnamed

class DelayedPollCoroutine(
    val source: x41,
    val scope: ActionScope,
    val request: TimedRequest,
    completion: Continuation,
    val variant: Int
) : BaseContinuation(2, completion), SuspendBlock {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation, p1) as DelayedPollCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        // Any non-zero variant is passed on as 1, so copies only ever hold 0 or 1.
        return DelayedPollCoroutine(source, scope, request, completion, if (variant == 0) 0 else 1)
    }

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val duration = request.duration
                val value =
                    DelayDuration(duration)
                // The label is set before the call, so a later resume enters the branch that only
                // rethrows a failed result.
                this.label = 1
                if (source.i(scope, value, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> {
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

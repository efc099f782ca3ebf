package unnamed

class DelayedPollCoroutine(
    val source: x41,
    val scope: ActionScope,
    val request: TimedRequest,
    completion: ka0<*>,
    val variant: Int
) : tn3(2, completion as ka0<Any?>), w41 {

    override fun j(p1: Any?, p2: Any?): Any? {
        return (q(p2 as ka0<*>, p1) as DelayedPollCoroutine).s(
            Unit
        )
    }

    override fun q(completion: ka0<*>, value: Any?): ka0<*> {
        // Any nonzero variant collapses to 1 in the copy.
        return DelayedPollCoroutine(source, scope, request, completion, if (variant == 0) 0 else 1)
    }

    var label = 0

    /**
     * Resumes always re-enter here; label picks the step, so it must be set before each suspending
     * call.
     */
    override fun s(result: Any?): Any? {
        when (label) {
            0 -> {
                we1.B(result)
                val duration = request.duration
                val value =
                    DelayDuration(duration)
                // Set before the call so a resume after suspension lands in the finishing branch
                // instead of starting over.
                this.label = 1
                if (source.i(scope, value, this) === vb0.COROUTINE_SUSPENDED) {
                    return vb0.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                we1.B(result)
            }
            else -> {
                ph.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}

package unnamed

class PrefetchCoroutine(
    val owner: PrefetchOwner,
    val attempt: Int,
    completion: ka0<*>
) : tn3(2, completion as ka0<Any?>), w41 {

    override fun j(p1: Any?, p2: Any?): Any? {
        return (q(p2 as ka0<*>, p1) as PrefetchCoroutine).s(
            Unit
        )
    }

    override fun q(completion: ka0<*>, value: Any?): ka0<*> {
        return PrefetchCoroutine(owner, attempt, completion as ka0<Any?>)
    }

    var label = 0

    /**
     * Single suspension: label 0 calls prefetch with attempt, label 1 only checks the resumed
     * result.
     */
    override fun s(result: Any?): Any? {
        when (label) {
            0 -> {
                we1.B(result)
                val prefetcher = owner.prefetcher
                // Set first so the resumed call lands in the finishing branch.
                this.label = 1
                if (prefetcher.prefetch(attempt, this) == vb0.COROUTINE_SUSPENDED) {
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

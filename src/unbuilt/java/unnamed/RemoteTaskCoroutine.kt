/*
 * Holds one of three single-argument suspending bodies, chosen by variant, each acting on the
 * payload. Variant 0 awaits a DeferredTask and returns its result. Variant 1 waits for a
 * SelectionSession to be ready, classifies its current selection through the session's provider
 * and marks it finished. Variant 2 publishes a continuation to a SuspendGate and stays suspended
 * until it is resumed from there. invoke creates a fresh instance with the same payload and
 * variant and starts it with Unit, and label tracks progress within the chosen body.
 */
package unnamed

class RemoteTaskCoroutine(
    val payload: Any?,
    completion: Continuation?,
    val variant: Int
) : BaseContinuation(1, completion), (Any?) -> Any? {

    /**
     * The single argument is the completion continuation for the new instance.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            // The variant picks the payload type and invokeSuspend body; the new instance keeps it.
            0 -> RemoteTaskCoroutine(payload, p1 as Continuation, 0).invokeSuspend(
                Unit
            )
            1 -> RemoteTaskCoroutine(payload, p1 as Continuation, 1).invokeSuspend(
                Unit
            )
            else -> RemoteTaskCoroutine(payload, p1 as Continuation, 2).invokeSuspend(
                Unit
            )
        }
    }

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(outcome)
                        val task = payload as DeferredTask
                        label = 1
                        // The awaited value becomes this coroutine's result, whether await
                        // completes at once or the coroutine is later resumed with label 1.
                        outcome = task.await(this)
                        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(outcome)
                    }
                    else -> {
                        ResultUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }

                return outcome
            }
            1 -> {
                val session = payload as SelectionSession
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(outcome)
                        this.label = 1
                        if (session.awaitReady(this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(outcome)
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(outcome)
                        session.finished = true
                        return Unit
                    }
                    else -> {
                        ResultUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Once the session is ready, a null selection skips classification, but the
                // session is still marked finished.
                val selection = session.currentSelection()
                if (selection != null) {
                    val text = selection.j as String
                    val range = (selection.k as PackedRange).packed
                    val provider = session.provider
                    if (provider == null) {
                        session.finished = true
                        return Unit
                    }
                    // Label 2 is set before classification starts, so a resume afterwards only
                    // rethrows a failure or marks the session finished.
                    this.label = 2
                    val source = provider as WrapperSource
                    val classified: Any? =
                        if (text.length == 0 || PackedRange.isEmpty(range)) {
                            Unit
                        } else {
                            val coroutine = TextClassifyCoroutine(range, null, source, text)
                            mx3.Y(source.context, ClassifyTask(source, coroutine, null), this)
                        }
                    if (classified === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                session.finished = true
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(outcome)
                        val gate = payload as SuspendGate
                        label = 1
                        // The mw object built from this coroutine is stored on the gate, and the
                        // gate's status is set active, before t() is checked. The gate therefore
                        // holds it while this coroutine is suspended.
                        val continuation = mw(1, k91.B(this))
                        continuation.u()
                        val status = gate.status
                        status.active.setValue(true)
                        gate.continuation = continuation
                        if (continuation.t() === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(outcome)
                    }
                    else -> {
                        ResultUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
        }
    }
}

/*
 * A suspend block with two modes fixed by the constructor. Mode 0 runs a stored SuspendAction once
 * and returns Unit. Mode 1 runs a ScopeBlock in the context of a ScopeHandle unless that handle is
 * already closed, and returns the block's result. invoke builds a fresh instance for each call, so
 * state and payload belong to that call, and then starts it.
 */
package unnamed

class ScopedLaunchCoroutine : SuspendBlock, TernaryFunction {

    constructor(action: SuspendAction, completion: Resumable?) : super(3, completion) {
        mode = 0
        payload = action
    }

    /**
     * payload is left null here; invoke fills it with the scope handle.
     */
    constructor(arity: Int, completion: Resumable?) : super(arity, completion) {
        mode = 1
    }

    var state: Int = 0
    val mode: Int
    var payload: Any? = null

    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (mode) {
            0 -> {
                return ScopedLaunchCoroutine(payload as SuspendAction, completion as Resumable).invokeSuspend(unit)
            }
            else -> {
                val handle = first as ScopeHandle
                // The copy always has arity 3, whatever this instance was built with.
                val copy = ScopedLaunchCoroutine(3, completion as Resumable)
                copy.payload = handle
                return copy.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val label = this.state
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val action = payload as SuspendAction
                    // The state is set before running, so a later resume returns Unit instead of
                    // running the action again.
                    this.state = 1
                    if (action.run(this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val label = this.state
                if (label != 0) {
                    // Resumed after the scope block suspended; its result is passed through.
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handle = payload as ScopeHandle
                    this.state = 1
                    // When the handle is closed, the block does not run; the error is logged and
                    // null is returned.
                    if (!handle.closed.get()) {
                        return Contexts.runInContext(handle.context, ScopeBlock(handle, null, 4), this)
                    }
                    Errors.illegalState("This scope has already been closed.")
                }
                return null
            }
        }
    }
}

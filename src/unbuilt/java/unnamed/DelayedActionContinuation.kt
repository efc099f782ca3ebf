/*
 * Runs one of three short coroutine jobs, chosen by case, from a Long and one object. Case 0 snaps
 * an offset target to arg1. Case 1 emits a DelayDuration of arg1 with the default spring. Case 2
 * waits arg1 milliseconds in two steps and then cancels a delay message on a preferences listener.
 * invoke builds a fresh instance through create and runs it from label 0; label then records where
 * a resume continues.
 */
package unnamed

class DelayedActionContinuation : BaseContinuation, SuspendBlock {
    var label = 0
    /**
     * Selects the job. The first constructor always fixes it at 2.
     */
    val case: Int
    val arg1: Long
    val arg2: Any?

    constructor(arg1: Long, arg2: Preferences?, completion: Continuation?) : super(2, completion) {
        case = 2
        this.arg1 = arg1
        this.arg2 = arg2
    }

    constructor(arg2: Any?, arg1: Long, completion: Continuation?, case: Int) : super(2, completion) {
        this.case = case
        this.arg2 = arg2
        this.arg1 = arg1
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val continuation = p2 as Continuation
        // The scope is not passed on; create copies arg1 and arg2 into the new instance.
        return (create(continuation, scope) as DelayedActionContinuation).invokeSuspend(Unit)
    }

    /**
     * Any case other than 0 and 1 goes to the case 2 constructor, so arg2 must then be a
     * Preferences or null.
     */
    override fun create(continuation: Continuation, value: Any?): Continuation =
        when (case) {
            0 -> DelayedActionContinuation(arg2 as OffsetOwner?, arg1, continuation, 0)
            1 -> DelayedActionContinuation(arg2 as FlowSource?, arg1, continuation, 1)
            else -> DelayedActionContinuation(arg1, arg2 as Preferences?, continuation)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (case) {
            0 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val target = (arg2 as OffsetOwner).offsetTarget
                        label = 1
                        if (target.snapTo(arg1, this) === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            1 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val source = arg2 as FlowSource?
                        val duration = DelayDuration(arg1)
                        val spring = AnimationDefaults.defaultSpring
                        label = 1
                        if (FlowSource.emit(source, duration, spring, this, 12) === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            else -> {
                // Waits until 8 ms before the given time, then the last 8 ms, before notifying the listener.
                if (label == 2) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    if (label == 0) {
                        ResultUtils.throwOnFailure(result)
                        label = 1
                        // Example: arg1 = 100 waits 92 ms here and 8 ms below, 100 ms in all.
                        if (Delays.delay(arg1 - 8L, this) === suspended) return suspended
                    } else if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Reached both when the first delay completes at once and on the label 1
                    // resume, so the 8 ms step always follows the first wait.
                    label = 2
                    if (Delays.delay(8L, this) === suspended) return suspended
                }
                // With no listener nothing is cancelled, and the job still completes with Unit.
                val listener = (arg2 as Preferences).listener
                if (listener != null) {
                    val delay = ScrollDelay(arg1)
                    listener.cancel(DelayMessage(delay))
                }
                return Unit
            }
        }
    }
}

/*
 * Base for a gesture collector that runs suspend actions in a child coroutine scope and tracks
 * whether one is running. runInScope is a hand-written state machine: it reuses or creates a
 * RunInScopeContinuation frame and starts the scoped block undispatched. It clears inProgress
 * after completion or failure. The companion calls handle on each listener in a pointer input's
 * change list.
 */
package unnamed

abstract class FlowCollectorBase(
    val state: GestureState,
    val block: SuspendBlock,
    var options: GestureOptions
) {
    /**
     * Set by runInScope for as long as its action runs.
     */
    var inProgress = false
    val callback = NodeCallback(19)

    // Runs the action in a child scope and marks this collector as busy meanwhile.
    fun runInScope(action: SuspendBlock, continuation: ContinuationBase): Any? {
        // A frame being resumed arrives with the sign bit of its label set; subtracting it
        // restores the real resume point. Any other continuation is wrapped in a new frame.
        val frame = if (continuation is RunInScopeContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            RunInScopeContinuation(this, continuation)
        }
        val result = frame.result
        when (frame.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // inProgress stays true until the scoped action finishes, normally, with an
                // exception or cancelled.
                inProgress = true
                val scoped = ScopedBlock(this, action, null, 27)
                frame.label = 1
                val coroutine = ScopedCoroutine(frame, frame.context)
                val outcome = try {
                    // Starts the block on the current thread without dispatching, so it runs up to
                    // its first suspension before this call returns. A throw during the start
                    // resets inProgress before it propagates.
                    CoroutineStarts.startUndispatched(coroutine, true, coroutine, scoped)
                } catch (e: Throwable) {
                    inProgress = false
                    throw e
                }
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> try {
                // Resume path: a failed result resets inProgress and rethrows.
                ResultUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                inProgress = false
                throw e
            }
            else -> {
                Logger.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        inProgress = false
        return Unit
    }

    companion object {

        @JvmStatic
        fun notifyListeners(input: PointerInput) {
            val changes = input.changes
            // Listeners are called in list order, and size is read once before the loop.
            val size = changes.size
            for (i in 0 until size) {
                (changes[i] as InputListener).handle()
            }
        }
    }
}

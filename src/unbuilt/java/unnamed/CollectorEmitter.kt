/*
 * Emits each value into the send target as an IndexedItem tagged with this emitter's index, then
 * yields once before returning. Label 0 sends, label 1 resumes after a suspended send and label 2
 * resumes after a suspended yield.
 */
package unnamed

class CollectorEmitter (@JvmField val flow: SendTarget, @JvmField val index: Int): ExceptionHandler {
    override fun emit (value: Any?, completion: CoroutineContinuation) : Any? {
        // A resumed frame carries the MIN_VALUE bit; clearing it and reusing the frame keeps the
        // label, while any other continuation gets a new EmitContinuation.
        val continuation = if (completion is EmitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            EmitContinuation(this, completion)
        }
        val result = continuation.result
        val label = continuation.label
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    Failures.throwOnFailure(result)
                    return UnitObject.INSTANCE
                }
                ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Failures.throwOnFailure(result)
        } else {
            Failures.throwOnFailure(result)
            val newResult = IndexedItem(index, value)
            continuation.label = 1
            if (flow.send(continuation, newResult) === suspended) return suspended
        }
        // Reached directly or after a resumed send; setting label 2 first makes a suspended yield
        // resume in the finished branch.
        continuation.label = 2
        if (Dispatching.yieldOnce(continuation) === suspended) return suspended
        return UnitObject.INSTANCE
    }
}

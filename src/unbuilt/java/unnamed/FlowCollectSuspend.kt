/*
 * Runs as a two-argument suspend block that hands its argument to sink.consume once and completes
 * with Unit. Variant 0 takes a CollectorValue and passes it wrapped in a ValueWrapper, while
 * variant 1 passes an ExceptionHandler unchanged. invoke gets a fresh instance from create, which
 * copies sink and variant and stores the argument, then starts it at label 0. Label 1 is where a
 * suspended consume resumes and rethrows its failure.
 */
package unnamed

class FlowCollectSuspend(@JvmField val sink: SuspendConsumer,
                         completion: CoroutineContinuation?,
                         @JvmField val variant: Int) : CoroutineImpl(2, completion), SuspendBlock {
    @JvmField
    var label  =0
    @JvmField
    var argument: Any? = null

    override fun invoke (p1: Any?, p2: Any?): Any? {
        if (variant==0) {
            return (create(p2 as CoroutineContinuation, p1 as CollectorValue) as FlowCollectSuspend).invokeSuspend(UnitObject.INSTANCE)
        } else {
            return (create(p2 as CoroutineContinuation,p1 as ExceptionHandler) as FlowCollectSuspend).invokeSuspend (UnitObject.INSTANCE)
        }
    }
    /**
     * The branches differ only in the variant passed on; invoke's second argument becomes the
     * completion.
     */
    override fun create(completion: CoroutineContinuation, value:Any?): CoroutineContinuation = if (variant==0){
        val f = FlowCollectSuspend(sink, completion, 0)
        f.argument = value
        f
    } else {
        val f = FlowCollectSuspend(sink, completion,1)
        f.argument  =value
        f
    }
    override fun invokeSuspend(result: Any?): Any? {
        if (variant==0) {
            val s = SuspendState.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    Failures.throwOnFailure(result)
                    val p = argument as CollectorValue
                    label = 1
                    // The second let returns the suspension marker to the caller; any other result
                    // falls through to Unit.
                    sink.consume(ValueWrapper(p), this).let { if (it===s) s else UnitObject.INSTANCE }.let { if (it===s) return s }
                }
                1  -> Failures.throwOnFailure(result)
                else -> {
                    ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            return UnitObject.INSTANCE
        } else {
            val s = SuspendState.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    Failures.throwOnFailure(result)
                    val p = argument as ExceptionHandler
                    // The label is set before consume so a suspension resumes in case 1.
                    label = 1
                    if (sink.consume(p, this) === s) return s
                }
                1 -> Failures.throwOnFailure(result)
                else -> {
                    ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            return UnitObject.INSTANCE
        }
    }
}

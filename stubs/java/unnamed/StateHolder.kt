// Stand-in name for kotlinx.coroutines' MutableStateFlow, handing on to it (also collected as FlowSource); updateState is StateFlowImpl's write.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow, FlowSource {
    /** Collected as the renamed Flow (a hand-passed continuation). */
    override fun collect(exceptionHandler: ExceptionHandler, continuation: CoroutineContinuation): Any? =
        SuspendCalls.run(continuation) { flow.collect { emitTo(exceptionHandler, it) } }

    fun updateState(expected: Any?, value: Any?): Boolean =
        if (expected == null) { flow.value = value; true } else flow.compareAndSet(expected, value)
}

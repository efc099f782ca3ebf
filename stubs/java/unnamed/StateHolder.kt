// Stand-in name for kotlinx.coroutines' MutableStateFlow, handing on to it; updateState is StateFlowImpl's write.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    fun updateState(expected: Any?, value: Any?): Boolean =
        if (expected == null) { flow.value = value; true } else flow.compareAndSet(expected, value)
}

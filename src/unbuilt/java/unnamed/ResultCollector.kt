/*
 * Exposes a value read from state. collect walks the inputs, then marks the collector inactive and
 * reports a ResultValue built from the current state and the y91.C result to collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ResultCollector(
    val inputs: List<SingleInput>,
    initialValue: Any?,
    val config: ClientConfig,
    options: CollectOptions,
    val collector: (Any?) -> Any?,
    hints: CollectHints
) : xj3 {
    override val value: Any?
        get() = state.value
    val state = m91.C(initialValue)
    var active = true

    suspend fun collect(): Any? {
        var collectionError: Throwable? = null
        try {
            var i = 0
            while (true) {
                if (i >= inputs.size) {
                    break
                }
                inputs[i].javaClass
                i++
            }
        } catch (e: Throwable) {
            collectionError = e
        }
        val isActive = y91.C(coroutineContext)
        active = false
        collector(ResultValue(state.value, isActive))
        // An error caught in the input loop is rethrown only after collector has been called.
        return if (collectionError != null) {
            throw collectionError
        } else {
            Unit
        }
    }
}

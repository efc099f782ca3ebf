// Stand-in name for kotlinx.coroutines' Flow (collect with the continuation passed explicitly), merged with a Compose animateTo$default
// that a plain stand-in finishes at once.
package unnamed

interface FlowSource {
    fun collect(exceptionHandler: ExceptionHandler, continuation: CoroutineContinuation): Any?

    companion object {
        @JvmStatic
        fun emit(target: FlowSource?, value: Float, spec: Any?, continuation: Any?, mask: Int): Any? = Unit
    }
}

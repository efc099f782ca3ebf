// Stand-in for AndroidX DataStore<Preferences>: string preferences kept in a file, read as a flow, changed by transforms one at a time.
package unnamed

import java.io.File
import java.util.Properties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStore(private val file: File) {
    private val mutex = Mutex()
    private val state = MutableStateFlow(load())

    private fun load(): MutablePreferences {
        val values = Properties()
        if (file.exists()) file.inputStream().use { values.load(it) }
        return MutablePreferences(values.stringPropertyNames().associateWith { values.getProperty(it) })
    }

    /** The current preferences, then each change. */
    fun data(): FlowSource = object : FlowSource {
        override fun collect(exceptionHandler: ExceptionHandler, continuation: CoroutineContinuation): Any? {
            return SuspendCalls.run(continuation) { state.collect { value -> emitTo(exceptionHandler, value) } }
        }
    }

    /** Runs the transform (a suspend function of a mutable copy) and keeps and writes what it returns. */
    fun updateData(transform: Function2<Any?, Any?, Any?>, continuation: Any?): Any? {
        return SuspendCalls.run(continuation) {
            mutex.withLock {
                val copy = MutablePreferences(state.value.values)
                val updated = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(copy, it) }
                val result = updated as? MutablePreferences ?: copy
                val values = Properties()
                result.values.forEach { (key, value) -> values.setProperty(key, value) }
                file.parentFile?.mkdirs()
                // Every update writes the file in place. DataStore skips writing unchanged data
                // and writes through a temporary file.
                file.outputStream().use { values.store(it, null) }
                state.value = MutablePreferences(result.values)
                state.value
            }
        }
    }
}

// Stand-ins for AndroidX lifecycle's ViewModel (viewModelScope, the activity's store and viewModel() with an initializer) and for the
// kotlinx.coroutines flow operators the view models call under renamed names (stateIn, flowOn, combine), handing on to the library:
// a FlowSource (the renamed Flow, collected with a hand-passed continuation) is bridged to a kotlinx Flow and back.
package unnamed

import android.content.Context
import android.content.ContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** AndroidX ViewModel: its scope runs on the main thread and is cancelled when the store clears it. */
open class ViewModelContext : AutoCloseable {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun close() = scope.cancel()
}

object UiExtensions {
    @JvmStatic
    fun viewModelScope(model: ViewModelContext): CoroutineScope = model.scope

    /** Modifier.background: nothing is drawn here. */
    @JvmStatic
    fun background(modifier: UiModifier, color: Long, shape: Any?): UiModifier = modifier

    /** Modifier.aspectRatio: no layout is done here. */
    @JvmStatic
    fun aspectRatio(modifier: UiModifier, ratio: Float): UiModifier = modifier

    /** The text a Text is given, as it is. */
    @JvmStatic
    fun displayText(text: String): String = text
}

object ViewModels {
    /** viewModel(key, factory): the model kept under the key in the store of the activity the composition runs in, made once. */
    @JvmStatic
    fun viewModel(key: String, initializer: UnaryCallback, composer: UiComposer): Any? {
        var context = composer.consume(AndroidLocals.context) as Context
        while (context !is StoreOwner && context is ContextWrapper) context = context.baseContext
        val store = (context as StoreOwner).viewModelStore()
        return store.get(key) ?: initializer.invoke(null).also { store.put(key, it) }
    }
}

object CoreUtils {
    @JvmStatic
    fun stateIn(flow: FlowSource, scope: CoroutineScope, started: SharingStarted, initial: Any?): LockRepository =
        LockRepository(flow.asFlow().stateIn(scope, started, initial))

    /** The name as shown in a list. */
    @JvmStatic
    fun displayName(name: String): String = name
}

object SharingPolicies {
    @JvmField
    val DEFAULT: SharingStarted = SharingStarted.WhileSubscribed(5000)
}

object DispatcherProvider {
    @JvmField
    val BACKGROUND: CoroutineContext = Dispatchers.Default
}

object CommonExtensions {
    @JvmStatic
    fun flowOn(flow: FlowSource, context: CoroutineContext): FlowSource = flow.asFlow().flowOn(context).asSource()

    /** Modifier.padding(horizontal, vertical): no layout is done. */
    @JvmStatic
    fun padding(modifier: UiModifier, horizontal: Float, vertical: Float): UiModifier = modifier
}

object FlowBridge {
    /** combineInternal: the step's transform (a suspend lambda of the flows' values) over their latest values, emitted on. */
    @JvmStatic
    fun combine(continuation: Any?, collector: ExceptionHandler, step: CombineStep, flows: Array<FlowSource>): Any? =
        SuspendCalls.run(continuation) {
            combine(flows.map { it.asFlow() }) { values -> transform(step.transform, values) }.collect { emitTo(collector, it) }
        }

    @Suppress("UNCHECKED_CAST")
    private suspend fun transform(block: Any, values: Array<Any?>): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        when (values.size) {
            2 -> (block as Function3<Any?, Any?, Any?, Any?>)(values[0], values[1], continuation)
            3 -> (block as Function4<Any?, Any?, Any?, Any?, Any?>)(values[0], values[1], values[2], continuation)
            else -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(values[0], values[1], values[2], values[3], continuation)
        }
    }
}

/** Emits the value to the FlowCollector stand-in (ExceptionHandler), suspending as it does. */
suspend fun emitTo(collector: ExceptionHandler, value: Any?) {
    suspendCoroutineUninterceptedOrReturn<Any?> { collector.emit(value, it) }
}

fun FlowSource.asFlow(): Flow<Any?> = flow {
    val out = this
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        this@asFlow.collect(ExceptionHandler { value, next -> SuspendCalls.run(next) { out.emit(value) } }, continuation)
    }
}

fun Flow<Any?>.asSource(): FlowSource = object : FlowSource {
    override fun collect(exceptionHandler: ExceptionHandler, continuation: CoroutineContinuation): Any? =
        SuspendCalls.run(continuation) { this@asSource.collect { emitTo(exceptionHandler, it) } }
}

// Plain stand-ins for AndroidX DataStore's internals that SuspendLambdaBody's library modes name (the store's update and write
// steps, its data states, the migration runner): called members only; nothing in the program runs these modes.
package unnamed

class BatchContext

object Runners {
    @JvmField
    val shared = Runner()

    class Runner {
        fun runBatch(migrations: List<*>, context: BatchContext, continuation: Any?): Any? = Unit
    }
}

class UpdateMessage(val transform: Any?, val callerContext: Any?, val lastState: Any?)

open class StoreState

class DataState(val value: Any?) : StoreState()

class ReadFailureState(val readException: Throwable) : StoreState()

class UninitializedState : StoreState()

class FinalState(val finalException: Throwable) : StoreState()

class UnexpectedState : StoreState()

/**
 * These methods return Unit at once, while DataStore's real ones read, migrate and write.
 */
class DataStoreImpl {
    val stateHolder = StateCache()

    fun writeScope() = WriteScope()

    fun readAndInit(continuation: Any?): Any? = Unit

    fun handleUpdate(message: UpdateMessage, continuation: Any?): Any? = Unit

    class StateCache {
        var state: StoreState = UninitializedState()

        fun current() = state
    }

    class WriteScope {
        fun run(block: Any?, continuation: Any?): Any? = Unit
    }
}

/** The store's transform-and-write step. */
class TransformWrite(val store: DataStoreImpl, val callerContext: Any?, val transform: Any?, val completion: Any?)

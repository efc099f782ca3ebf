package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** A start-up failure the UI shows: what failed, and the backend's message when there is one. */
data class ErrorEvent(val code: ErrorKind, val message: String?)

/**
 * The device session at start: start() runs TaskContinuation mode 13, which runs the start-up session code
 * (mode 5) in the background and posts a failure to errors.
 */
class AuthViewModel(val repository: DeviceSessionManager) {
    val errors: StateHolder = CoroutineUtils.createState(null)
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; Main.immediate runs without
     * a dispatch when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @Suppress("UNCHECKED_CAST")
    fun start(): Job = scope.launch(block = TaskContinuation(this, null, 13) as suspend CoroutineScope.() -> Unit)
}

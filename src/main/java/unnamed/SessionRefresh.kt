package unnamed

import app.briteto.player.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Settings › Account's refresh button: asks the backend for the device's session again and shows the
 * answer; when the backend can't be reached the cached session stays and an offline message shows.
 */
class SessionRefresh(
    private val scope: CoroutineScope,
    private val manager: DeviceSessionManager,
    private val message: MutableStateHolder,
    private val session: MutableStateHolder
) : Action {
    override fun invoke(): Any {
        scope.launch {
            // The device id is null when no session is stored yet and is passed on as null.
            val deviceId = (session.value as SessionState?)?.deviceId
            // Suspends until the manager answers. Any result other than the two session types
            // counts as unreachable and leaves the stored session as it is.
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { manager.refreshSession(deviceId, it) }
            when (result) {
                is Authenticated -> {
                    session.setValue(result.session)
                    // An authenticated answer can still be offline. In that case the session is
                    // replaced and the offline message stays up.
                    message.setValue(if (result.offline) R.string.error_offline_title else null)
                }
                is RequiresAuth -> {
                    session.setValue(result.session)
                    message.setValue(null)
                }
                else -> message.setValue(R.string.error_offline_title)
            }
        }
        return Unit
    }
}

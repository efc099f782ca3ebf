package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The add-playlist form's submit job: hands the form to onAdd (the catalog's playlist add); an added playlist
 * closes the form through onDone, a refused or failed one shows its status; the form can be sent again after.
 */
class AddPlaylistJob(
    private val onAdd: BinaryFunction,
    private val onDone: Action,
    private val type: MutableStateHolder,
    private val name: MutableStateHolder,
    private val serverUrl: MutableStateHolder,
    private val username: MutableStateHolder,
    private val password: MutableStateHolder,
    private val m3uUrl: MutableStateHolder,
    private val submitting: MutableStateHolder,
    private val status: MutableStateHolder,
    completion: Any?
) : BinaryFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return SuspendCalls.run(continuation) {
            // Blanks around the name, server, username and M3U URL are trimmed.
            val playlistName = (name.value as String).trim()
            val form: LoginForm = if (type.value == PlaylistType.Xtream) {
                // The password is used as typed, without trimming, so surrounding spaces stay part
                // of it.
                XtreamLoginForm(playlistName, (serverUrl.value as String).trim(), (username.value as String).trim(), password.value as String)
            } else {
                PlaylistLoginForm(playlistName, (m3uUrl.value as String).trim())
            }
            // Cancellation is rethrown so the job stops; any other exception becomes
            // ConnectionStatus.Failed and is shown like a refusal.
            val result = try {
                suspendCoroutineUninterceptedOrReturn<Any?> { onAdd.invoke(form, it) } as ConnectionStatus
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                ConnectionStatus.Failed
            }
            // Cleared on every outcome except cancellation, so the form can be sent again.
            submitting.setValue(false)
            if (result == ConnectionStatus.Ok) onDone.invoke() else status.setValue(result)
        }
    }
}

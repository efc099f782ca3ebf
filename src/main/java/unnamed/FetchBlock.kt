package unnamed

import java.io.IOException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

/** The backend call behind DeviceSessionManager.fetchDetails (kind 0) and fetchPassword (kind 1). */
class FetchBlock(private val manager: DeviceSessionManager, completion: Continuation?, private val kind: Int) {
    suspend fun fetch(): SessionResponse {
        val service = manager.transport as HttpService
        // Kind 0 asks for the device's details and any other kind for its password; both answer a
        // SessionResponse.
        return if (kind == 0) service.details() else service.password()
    }
}

/** The body run on the IO dispatcher: the block's answer, or null when the call fails. */
class IoBlock(private val block: FetchBlock, completion: Continuation?, private val kind: Int) :
    (CoroutineScope, Continuation) -> Any? {
    /**
     * Only IO and HTTP failures turn into null. Any other exception, cancellation included, still
     * reaches the caller.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation): Any? =
        suspend {
            try {
                block.fetch()
            } catch (e: IOException) {
                null
            } catch (e: HttpException) {
                null
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}

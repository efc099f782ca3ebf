package unnamed

/** What the start-up session code gets back from DeviceSessionManager (TaskContinuation mode 5). */
interface AuthResult

/** A session the backend accepted; offline marks the cached session kept while the backend can't be reached. */
data class Authenticated(val session: SessionState, val newPassword: Boolean, val offline: Boolean) : AuthResult

/** The backend refused the device with a message the user must act on (a blocked device). */
data class RequiresAuth(val message: String?, val session: SessionState) : AuthResult

/** The backend refused the device without a message. */
class Forbidden private constructor() : AuthResult {
    companion object {
        /**
         * A single shared instance behind a private constructor, so Forbidden results can be
         * compared by identity.
         */
        @JvmField
        val INSTANCE = Forbidden()
    }
}

/** A call that failed; TaskContinuation mode 13 posts it to AuthViewModel.errors. */
data class Failure(val code: ErrorKind, val message: String? = null) : AuthResult

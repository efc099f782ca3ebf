package unnamed

/*
 * The activation by code and the account screen that SuspendLambdaBody modes 22 and 23 run: another version of the app. Nothing
 * in this version creates an ActivationRepository or an AccountViewModel, so those modes never run; a paid status comes only
 * from the backend's own answer (DeviceSessionManager).
 */

interface ApiService {
    /**
     * Called from Java as a suspend function: it returns either the result or the suspension
     * marker.
     */
    fun activate(request: CodeRequest, continuation: Continuation): Any?
}

class ActivationRepository(@JvmField val api: ApiService, @JvmField val prefs: Preferences)

class ActivationSuccess(@JvmField val activatedUntil: String)

/**
 * ActivationInvalid, ActivationDenied and AccountAccessDenied are singletons, so those results
 * compare by identity.
 */
object ActivationInvalid

object ActivationDenied

class ActivationError(@JvmField val kind: ErrorKind)

interface AccountSource {
    fun loadAccount(refresh: Boolean, continuation: Continuation): Any?
}

class AccountDetails

class AccountLoaded(@JvmField val details: AccountDetails)

object AccountAccessDenied

class AccountViewModel(@JvmField val uiState: StateHolder, @JvmField val repository: AccountSource)

package unnamed

enum class SessionStatus { Active, Expired, Blocked, Trial, Unknown }

/** The device session as stored: dates are the backend's ISO strings. */
data class SessionState(
    val deviceId: String?,
    val status: SessionStatus,
    val trialEndsAt: String?,
    val activatedUntil: String?,
    val password: String?,
    val manageUrl: String?
)

package unnamed

/**
 * The names appear verbatim on Settings › Account, so renaming a constant changes the visible
 * text.
 */
enum class SessionStatus { Active, Expired, Blocked, Trial, Unknown }

/** The device session as stored: dates are the backend's ISO strings. */
data class SessionState(
    @JvmField val deviceId: String?,
    @JvmField val status: SessionStatus,
    @JvmField val trialEndsAt: String?,
    @JvmField val activatedUntil: String?,
    @JvmField val password: String?,
    @JvmField val manageUrl: String?
)

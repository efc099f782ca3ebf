package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody

/**
 * Every field has a default, so an answer missing any key still decodes.
 */
@Serializable
data class Credentials(
    @SerialName("device_id") val deviceId: String? = null,
    val password: String? = null,
    val status: String? = null,
    @SerialName("trial_ends_at") val trialEndsAt: String? = null,
    @SerialName("activated_until") val activatedUntil: String? = null
)

/** The backend's answer to the session calls (activate, session check, details, password). */
@Serializable
data class SessionResponse(
    val success: Boolean = false,
    val token: String? = null,
    val message: String? = null,
    val credentials: Credentials? = null,
    val status: String? = null,
    @SerialName("trial_ends_at") val trialEndsAt: String? = null,
    @SerialName("activated_until") val activatedUntil: String? = null,
    @SerialName("manage_url") val manageUrl: String? = null,
    @SerialName("latest_version") val latestVersion: String? = null,
    @SerialName("update_url") val updateUrl: String? = null,
    val details: String? = null,
    val password: String? = null
)

object SessionParser {
    /**
     * Keys the classes don't declare are skipped instead of failing the decode. ValueText.json is
     * this same instance.
     */
    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    /** Reads the body of a successful call, or else the error body; null when neither holds a session answer. */
    fun parse(response: HttpResponse): SessionResponse? {
        // The error body is tried when there is no success body, so a refused call's message can
        // still be read.
        val body: ResponseBody = response.body() ?: response.errorBody() ?: return null
        return try {
            json.decodeFromString(SessionResponse.serializer(), body.string())
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

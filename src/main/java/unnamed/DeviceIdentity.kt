package unnamed

fun interface HardwareIdProvider {
    fun get(): Any?
}

fun interface FallbackIdProvider {
    fun get(): Any?
}

/**
 * What the start-up code needs to name the device: the store of the generated id, the hardware id
 * (android_id, DispatchCallable mode 0), a fallback seed for when there is none, and id, the device model
 * sent with the activation.
 */
class DeviceIdentity(
    val store: PreferenceStore,
    val hardwareId: HardwareIdProvider,
    val fallbackId: FallbackIdProvider,
    val id: String
)

/** The prefs keys that older versions kept in the default prefs file; TaskContinuation mode 5 moves them over. */
object LegacyKeys {
    @JvmField
    val ALL: List<Any?> = listOf("nexus_jwt_token", "nexus_device_id", "nexus_device_password", "nexus_generated_device_id")
}

object DeviceIds {
    /** Drops all but letters and digits from a hardware id. */
    @JvmField
    val stripPattern = StripPattern(java.util.regex.Pattern.compile("[^A-Za-z0-9]"))

    @JvmStatic
    fun hash(value: String?): Int = value?.hashCode() ?: 0

    class StripPattern(val pattern: java.util.regex.Pattern)
}

/**
 * A pair of values; as the legacy reader (first: the old SharedPreferences) it also reads a string key.
 * TaskContinuation mode 5 gets the migration as CompositeHolder(new store, legacy reader).
 */
class CompositeHolder(val first: Any?, val second: Any?) {
    /**
     * first must be SharedPreferences or the cast fails; a missing key gives null.
     */
    fun readString(key: String): String? = (first as android.content.SharedPreferences).getString(key, null)
}

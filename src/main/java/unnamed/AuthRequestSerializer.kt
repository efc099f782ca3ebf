/*
 * Gives kotlinx.serialization support for AuthRequest. The companion returns a singleton
 * serializer whose descriptor names the object BootstrapRequest with four string fields. Encoding
 * writes the four properties by index. Decoding reads the fields in any order into a slot array
 * plus a bitmask of those present, then passes both to AuthRequest's mask-taking constructor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** AuthRequest's serializer (the one the plugin makes for a Kotlin class), found through AuthRequest.Companion. */
class AuthRequestCompanion {
    fun serializer(): KSerializer<AuthRequest> = AuthRequestSerializer
}

object AuthRequestSerializer : KSerializer<AuthRequest> {
    /**
     * Element order fixes indices 0 to 3, which serialize and deserialize both rely on. Reordering
     * here alone would swap fields on the wire.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("BootstrapRequest") {
        element("device_id", String.serializer().descriptor)
        element("platform", String.serializer().descriptor)
        element("device_model", String.serializer().descriptor)
        element("app_version", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: AuthRequest) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.deviceId)
        encodeStringElement(descriptor, 1, value.platform)
        encodeStringElement(descriptor, 2, value.deviceModel)
        encodeStringElement(descriptor, 3, value.appVersion)
    }

    override fun deserialize(decoder: Decoder): AuthRequest = decoder.decodeStructure(descriptor) {
        val values = arrayOfNulls<String>(4)
        var mask = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            values[index] = decodeStringElement(descriptor, index)
            // Example: a body holding only device_id and platform ends with mask 0b11 (3), so the
            // constructor is told that indices 2 and 3 were absent.
            mask = mask or (1 shl index)
        }
        AuthRequest(mask, values[0], values[1], values[2], values[3])
    }
}

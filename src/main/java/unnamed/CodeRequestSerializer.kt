/*
 * Converts CodeRequest to and from a one-field structure with kotlinx.serialization.
 * CodeRequestCompanion hands out the single CodeRequestSerializer object. Its descriptor names the
 * field code, and both serialize and deserialize work on that descriptor's element 0.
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

/** CodeRequest's serializer (the one the plugin makes for a Kotlin class), found through CodeRequest.Companion. */
class CodeRequestCompanion {
    fun serializer(): KSerializer<CodeRequest> = CodeRequestSerializer
}

/** The activation body: `{"code": …}`. */
object CodeRequestSerializer : KSerializer<CodeRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CodeRequest") {
        element("code", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: CodeRequest) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.code)
    }

    override fun deserialize(decoder: Decoder): CodeRequest = decoder.decodeStructure(descriptor) {
        var code: String? = null
        // Bit 0 records that code was read. With no code key the loop ends with mask 0 and code
        // null, and both are passed to CodeRequest's constructor as they are.
        var mask = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // The descriptor has only one element, so any index other than DECODE_DONE is read as
            // code.
            code = decodeStringElement(descriptor, index)
            mask = mask or 1
        }
        CodeRequest(mask, code)
    }
}

/*
 * Serializes a programme guide entry by hand with kotlinx.serialization. It decodes four optional
 * string fields in whatever order the input gives them and encodes them in a fixed order.
 * ProgramDtoCompanion always hands out the one serializer object.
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

/** ProgramDto's serializer (the one the plugin makes for a Kotlin class), found through ProgramDto.Companion. */
class ProgramDtoCompanion {
    fun serializer(): KSerializer<ProgramDto> = ProgramDtoSerializer
}

/** A guide entry: title, description, start and end, each optional. */
object ProgramDtoSerializer : KSerializer<ProgramDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ProgramDto") {
        for (name in listOf("title", "description", "start", "end")) element(name, String.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ProgramDto = decoder.decodeStructure(descriptor) {
        val values = arrayOfNulls<String>(4)
        var seen = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // A field that appears twice keeps the last value decoded.
            values[index] = decodeStringElement(descriptor, index)
            // Each decoded index sets its bit in a presence mask, so an input with only title and
            // end gives 1 + 8 = 9. ProgramDto receives that mask as its first argument.
            seen = seen or (1 shl index)
        }
        ProgramDto(seen, values[0], values[1], values[2], values[3])
    }

    override fun serialize(encoder: Encoder, value: ProgramDto) = encoder.encodeStructure(descriptor) {
        // Fields are written by index in descriptor order: title, description, start, end.
        listOf(value.title, value.description, value.start, value.end).forEachIndexed { index, text -> encodeStringElement(descriptor, index, text) }
    }
}

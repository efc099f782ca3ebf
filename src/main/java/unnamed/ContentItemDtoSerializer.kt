/*
 * Reads and writes ContentItemDto as an eleven-key object with kotlinx.serialization. The names
 * list fixes each key's element index, and texts marks indices 1 to 5 as plain strings. The
 * descriptor, deserialize and serialize all rely on these two values, so the order of names must
 * match the positions used for ContentItemDto's constructor and fields below.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** ContentItemDto's serializer (the one the plugin makes for a Kotlin class), found through ContentItemDto.Companion. */
class ContentItemDtoCompanion {
    fun serializer(): KSerializer<ContentItemDto> = ContentItemDtoSerializer
}

/** The catalog file's item: every key may be missing; name, logo, category, url and contentType are strings, the rest any JSON value. */
object ContentItemDtoSerializer : KSerializer<ContentItemDto> {
    private val names = listOf("id", "name", "logo", "category", "url", "contentType", "rating", "added", "plot", "genre", "releaseDate")
    /**
     * Indices 1 to 5 are name, logo, category, url and contentType. Indices 0 and 6 to 10 go
     * through OptionalFieldSerializer as nullable values.
     */
    private val texts = 1..5

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ContentItemDto") {
        names.forEachIndexed { index, name ->
            element(name, if (index in texts) String.serializer().descriptor else OptionalFieldSerializer.descriptor.nullable, isOptional = true)
        }
    }

    override fun deserialize(decoder: Decoder): ContentItemDto = decoder.decodeStructure(descriptor) {
        // A key missing from the input leaves its slot null.
        val values = arrayOfNulls<Any>(names.size)
        var seen = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            values[index] = if (index in texts) decodeStringElement(descriptor, index)
            else decodeNullableSerializableElement(descriptor, index, OptionalFieldSerializer, null)
            // Each key read sets the bit of its index. An object with only name and url gives seen
            // = (1 shl 1) or (1 shl 4) = 18.
            seen = seen or (1 shl index)
        }
        // Values are cast by position, so slot 0 and slots 6 to 10 must hold JsonValue and slots 1
        // to 5 must hold String.
        ContentItemDto(seen, values[0] as JsonValue?, values[1] as String?, values[2] as String?, values[3] as String?, values[4] as String?,
            values[5] as String?, values[6] as JsonValue?, values[7] as JsonValue?, values[8] as JsonValue?, values[9] as JsonValue?,
            values[10] as JsonValue?)
    }

    override fun serialize(encoder: Encoder, value: ContentItemDto) = encoder.encodeStructure(descriptor) {
        val values = listOf(value.id, value.name, value.logo, value.category, value.url, value.contentType, value.rating, value.added,
            value.plot, value.genre, value.releaseDate)
        // Text fields are written every time. The other fields are written only when not null, so
        // a null rating leaves its key out of the output.
        values.forEachIndexed { index, item ->
            if (index in texts) encodeStringElement(descriptor, index, item as String)
            else if (item != null) encodeNullableSerializableElement(descriptor, index, OptionalFieldSerializer, item)
        }
    }
}

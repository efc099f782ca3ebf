// Stand-in names for kotlinx.serialization's serializers as generated serializers call them: KSerializer (Serializer), the String
// serializer, the nullable wrapper, and the JsonElement serializer over JsonValue (OptionalFieldSerializer); DeserializationStrategy
// (Deserializer) and Json.decodeFromString (decode), handing on to the library.
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

interface Serializer : KSerializer<Any?>

private class DelegatingSerializer(private val inner: KSerializer<Any?>) : Serializer {
    override val descriptor get() = inner.descriptor

    override fun deserialize(decoder: Decoder): Any? = inner.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: Any?) = inner.serialize(encoder, value)
}

@Suppress("UNCHECKED_CAST")
object TextSerializer : Serializer by DelegatingSerializer(String.serializer() as KSerializer<Any?>)

object SerializerWrappers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: Serializer): Serializer = DelegatingSerializer((serializer as KSerializer<Any>).nullable as KSerializer<Any?>)
}

object OptionalFieldSerializer : Serializer {
    override val descriptor get() = JsonElement.serializer().descriptor

    /**
     * Wraps the decoded element in JsonValue, where the library's serializer returns the
     * JsonElement itself.
     */
    override fun deserialize(decoder: Decoder): Any? = JsonValue(JsonElement.serializer().deserialize(decoder))

    /**
     * Expects a JsonValue; the library's serializer takes the JsonElement directly.
     */
    override fun serialize(encoder: Encoder, value: Any?) = JsonElement.serializer().serialize(encoder, (value as JsonValue).element)
}

typealias Deserializer = DeserializationStrategy<Any?>

fun Json.decode(deserializer: Deserializer, text: String): Any? = decodeFromString(deserializer, text)

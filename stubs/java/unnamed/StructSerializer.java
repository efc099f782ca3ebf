// Stand-in name for kotlinx.serialization's GeneratedSerializer as a generated serializer written against the renamed decoder and
// encoder implements it: the library's deserialize and serialize hand on to those forms.
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface StructSerializer extends GeneratedSerializer<Object>, ValueDeserializer {
    void serialize(ValueEncoder encoder, Object value);

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new DecoderAdapter(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new ValueEncoder(encoder), value);
    }
}

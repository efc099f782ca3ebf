// Stand-in name for kotlinx.serialization's DeserializationStrategy over the renamed decoder (ValueDecoder).
package unnamed;

public interface ValueDeserializer {
    Object deserialize(ValueDecoder decoder);
}

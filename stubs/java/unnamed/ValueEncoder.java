// Stand-in name for kotlinx.serialization's Encoder and CompositeEncoder under one renamed name (the members generated serializers
// call), handing on to them. shouldEncodeElementDefault is called without the element index; it asks the format for element 0.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class ValueEncoder {
    private final Encoder encoder;
    private final CompositeEncoder structure;

    public ValueEncoder(Encoder encoder) {
        this.encoder = encoder;
        this.structure = null;
    }

    private ValueEncoder(CompositeEncoder structure) {
        this.encoder = null;
        this.structure = structure;
    }

    public ValueEncoder beginStructure(SerialDescriptor descriptor) {
        return new ValueEncoder(encoder.beginStructure(descriptor));
    }

    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor) {
        return structure.shouldEncodeElementDefault(descriptor, 0);
    }

    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        structure.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        structure.encodeStringElement(descriptor, index, value);
    }

    public void endStructure(SerialDescriptor descriptor) {
        structure.endStructure(descriptor);
    }
}

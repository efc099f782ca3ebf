/*
 * Serializes float arrays element by element. Decoding appends each float to a GrowableFloats
 * builder, and encoding writes the first size floats of an array.
 */
package unnamed;

public final class FloatArrayCodec extends ArrayCodecBase {
    public static final FloatArrayCodec instance = new FloatArrayCodec(FloatElementCodec.INSTANCE);

    public FloatArrayCodec(ElementCodec elementCodec) {
        super(elementCodec);
    }

    @Override
    public final void readElement(CompositeReader reader, int index, Object obj) {
        GrowableFloats builder = (GrowableFloats) obj;
        builder.getClass();
        float value = reader.readFloatElement(this.descriptor, index);
        // Capacity is ensured before writing, so the builder's buffer always has room at position.
        ArrayBuilders.ensureCapacityDefault(builder);
        float[] buffer = builder.buffer;
        int position = builder.position;
        // position is advanced after the current index is taken, so elements append in read order.
        builder.position = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object createEmpty() {
        return new float[0];
    }

    @Override
    public final int getSize(Object obj) {
        float[] array = (float[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        float[] array = (float[]) obj;
        array.getClass();
        GrowableFloats builder = new GrowableFloats();
        // The builder starts with the array as its buffer and position at its end, so further
        // reads append after the existing elements.
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void writeArray(CompositeWriter encoder, Object obj, int size) {
        float[] value = (float[]) obj;
        encoder.getClass();
        value.getClass();
        // Each float is written after beginElement announces its index to the encoder.
        for (int index = 0; index < size; index++) {
            float element = value[index];
            encoder.beginElement(this.descriptor, index);
            encoder.writeFloat(element);
        }
    }
}

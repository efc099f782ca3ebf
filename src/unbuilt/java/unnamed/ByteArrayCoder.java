/*
 * Serializes a byte array wrapped in ByteArrayHolder through a growable ByteArrayBuilder.
 * toBuilder seeds the builder with the holder's bytes, readFrom appends one decoded byte per
 * element index, and writeTo emits bytes one element at a time.
 */
package unnamed;

public final class ByteArrayCoder extends ByteArrayBase {
    public static final ByteArrayCoder INSTANCE = new ByteArrayCoder(ByteArrayDefaults.ELEMENT);

    public ByteArrayCoder(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final Object getDefaultInstance() {
        byte[] bytes = new byte[0];
        return new ByteArrayHolder(bytes);
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bytes = ((ByteArrayHolder) obj).bytes;
        ByteArrayBuilder builder = new ByteArrayBuilder();
        // The builder starts on the holder's own array with position at its end, so later reads
        // append after the existing bytes.
        builder.buffer = bytes;
        builder.position = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readFrom(CompositeReader reader, int i, Object obj) {
        ByteArrayBuilder builder = (ByteArrayBuilder) obj;
        byte t = reader.elementReader(this.descriptor, i).readByte();
        // Room is ensured before the byte is stored at position, which then advances by one.
        BuilderSupport.ensureRoom(builder);
        byte[] bytes = builder.buffer;
        int pos = builder.position;
        builder.position = pos + 1;
        bytes[pos] = t;
    }

    @Override
    public final void writeTo(CompositeWriter writer, Object obj, int i) {
        byte[] bytes = ((ByteArrayHolder) obj).bytes;
        // Only the first i bytes are written, i being the count the caller passes; when i is 0,
        // nothing is written.
        for (int index = 0; index < i; index++) {
            writer.elementWriter(this.descriptor, index).writeByte(bytes[index]);
        }
    }

    @Override
    public final int getSerializedSize(Object obj) {
        // The size is the array length, which is 0 for the default instance.
        return ((ByteArrayHolder) obj).bytes.length;
    }
}

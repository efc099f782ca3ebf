// Stand-in: kotlinx.serialization's Decoder seen through the renamed decoder interface (ValueDecoder), handing on to it.
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public final class DecoderAdapter implements ValueDecoder {
    private final Decoder decoder;

    public DecoderAdapter(Decoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public StructureDecoder decodeObject(SerialType descriptor) {
        return new StructureDecoder(decoder.beginStructure(descriptor));
    }

    @Override
    public int decodeEnumIndex(SerialType descriptor) {
        return decoder.decodeEnum(descriptor);
    }

    @Override
    public double decodeDouble() {
        return decoder.decodeDouble();
    }

    @Override
    public long decodeLong() {
        return decoder.decodeLong();
    }

    @Override
    public boolean decodeBoolean() {
        return decoder.decodeBoolean();
    }

    @Override
    public boolean decodeNotNullMark() {
        return decoder.decodeNotNullMark();
    }

    @Override
    public char decodeChar() {
        return decoder.decodeChar();
    }

    @Override
    public int decodeInt() {
        return decoder.decodeInt();
    }

    @Override
    public byte decodeByte() {
        return decoder.decodeByte();
    }

    @Override
    public ValueDecoder decodeInlineDescriptor(SerialType descriptor) {
        return new DecoderAdapter(decoder.decodeInline(descriptor));
    }

    @Override
    public short decodeShort() {
        return decoder.decodeShort();
    }

    @Override
    public String decodeString() {
        return decoder.decodeString();
    }

    @Override
    public float decodeFloat() {
        return decoder.decodeFloat();
    }
}

/*
 * Pulls primitive, string, enum, inline and structured values from an encoded source. accept
 * checks the visitor for null and then lets it drive decoding by passing this decoder to
 * deserialize.
 */
package unnamed;

public interface ValueDecoder {
   default Object accept(ValueDeserializer visitor) {
      visitor.getClass();
      return visitor.deserialize(this);
   }

   StructureDecoder decodeObject(SerialType descriptor);

   int decodeEnumIndex(SerialType descriptor);

   double decodeDouble();

   long decodeLong();

   boolean decodeBoolean();

   boolean decodeNotNullMark();

   char decodeChar();

   int decodeInt();

   byte decodeByte();

   ValueDecoder decodeInlineDescriptor(SerialType descriptor);

   short decodeShort();

   String decodeString();

   float decodeFloat();
}

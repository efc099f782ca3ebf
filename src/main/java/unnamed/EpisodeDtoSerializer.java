/*
 * Reads and writes an episode record of six elements through a structured decoder and encoder:
 * five nullable JSON-valued fields and a string url. The static block registers the element names
 * in index order 0 to 5, and childSerializers, deserialize and serialize all rely on that same
 * order. Decoding builds a bit mask of the elements seen and passes it to the EpisodeDto
 * constructor. Encoding leaves out an element that holds its default unless the encoder asks for
 * defaults.
 */
package unnamed;

public final class EpisodeDtoSerializer implements StructSerializer {
   public static final EpisodeDtoSerializer INSTANCE = new EpisodeDtoSerializer();
   private static final SerialType descriptor;

   static {
      // The trailing 6 is the element count and must match the number of addElement calls below.
      GeneratedStructDescriptor generated = new GeneratedStructDescriptor("app.briteto.core.data.live.remote.EpisodeDto", INSTANCE, 6);
      generated.addElement("id", true);
      generated.addElement("name", true);
      generated.addElement("season", true);
      generated.addElement("episodeNum", true);
      generated.addElement("logo", true);
      generated.addElement("url", true);
      descriptor = generated;
   }

   @Override
   public final Serializer[] childSerializers() {
      // Gives one serializer per element in descriptor order; index 5 is a plain, non-nullable
      // string, matching decodeStringElement in deserialize.
      OptionalFieldSerializer fieldSerializer = OptionalFieldSerializer.INSTANCE;
      return new Serializer[]{
         SerializerWrappers.nullable(fieldSerializer),
         SerializerWrappers.nullable(fieldSerializer),
         SerializerWrappers.nullable(fieldSerializer),
         SerializerWrappers.nullable(fieldSerializer),
         SerializerWrappers.nullable(fieldSerializer),
         TextSerializer.INSTANCE
      };
   }

   @Override
   public final SerialType getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      StructureDecoder structure = decoder.decodeObject(descriptor);
      int seenMask = 0;
      JsonValue id = null;
      JsonValue name = null;
      JsonValue season = null;
      JsonValue episodeNum = null;
      JsonValue logo = null;
      String url = null;
      boolean reading = true;

      while (reading) {
         // Indexes come in whatever order the input supplies them; -1 ends the object, and any
         // index outside 0..5 throws UnknownElementException.
         int index = structure.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               continue;
            case 0:
               id = (JsonValue) structure.decodeNullableSerializableElement(descriptor, 0, OptionalFieldSerializer.INSTANCE, id);
               // Each element sets its own bit, so an input carrying only id and url ends with
               // seenMask 1 | 32 = 33. Elements never seen stay null and keep their bits clear.
               seenMask |= 1;
               continue;
            case 1:
               name = (JsonValue) structure.decodeNullableSerializableElement(descriptor, 1, OptionalFieldSerializer.INSTANCE, name);
               seenMask |= 2;
               continue;
            case 2:
               season = (JsonValue) structure.decodeNullableSerializableElement(descriptor, 2, OptionalFieldSerializer.INSTANCE, season);
               seenMask |= 4;
               continue;
            case 3:
               episodeNum = (JsonValue) structure.decodeNullableSerializableElement(descriptor, 3, OptionalFieldSerializer.INSTANCE, episodeNum);
               seenMask |= 8;
               continue;
            case 4:
               logo = (JsonValue) structure.decodeNullableSerializableElement(descriptor, 4, OptionalFieldSerializer.INSTANCE, logo);
               seenMask |= 16;
               continue;
            case 5:
               url = structure.decodeStringElement(descriptor, 5);
               seenMask |= 32;
               continue;
            default:
               throw new UnknownElementException(index);
         }
      }

      // The structure is closed before the object is built.
      structure.endStructure(descriptor);
      // The mask goes to the constructor alongside the six values and records which elements
      // appeared in the input.
      return new EpisodeDto(seenMask, id, name, season, episodeNum, logo, url);
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      EpisodeDto episode = (EpisodeDto) value;
      String url = episode.url;
      JsonValue logo = episode.logo;
      JsonValue episodeNum = episode.episodeNum;
      JsonValue season = episode.season;
      JsonValue name = episode.name;
      JsonValue id = episode.id;
      ValueEncoder structure = encoder.beginStructure(descriptor);
      // Null is the default for the five JSON fields, so a null one is written only when the
      // encoder asks for defaults.
      if (structure.shouldEncodeElementDefault(descriptor) || id != null) {
         structure.encodeNullableSerializableElement(descriptor, 0, OptionalFieldSerializer.INSTANCE, id);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || name != null) {
         structure.encodeNullableSerializableElement(descriptor, 1, OptionalFieldSerializer.INSTANCE, name);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || season != null) {
         structure.encodeNullableSerializableElement(descriptor, 2, OptionalFieldSerializer.INSTANCE, season);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || episodeNum != null) {
         structure.encodeNullableSerializableElement(descriptor, 3, OptionalFieldSerializer.INSTANCE, episodeNum);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || logo != null) {
         structure.encodeNullableSerializableElement(descriptor, 4, OptionalFieldSerializer.INSTANCE, logo);
      }

      // For url the default is the empty string: an empty url is left out unless defaults are
      // requested, and any other value is written.
      if (structure.shouldEncodeElementDefault(descriptor) || !Strings.objectsEqual(url, "")) {
         structure.encodeStringElement(descriptor, 5, url);
      }

      structure.endStructure(descriptor);
   }
}

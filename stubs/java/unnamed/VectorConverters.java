// Stand-in for Compose animation's Float.VectorConverter.
package unnamed;

public final class VectorConverters {
    public static final Converter FLOAT = new Converter();

    public static final class Converter {
        /**
         * Only converts to a vector; Compose's converter also converts back.
         */
        public final ToVector toVector = value -> new AnimVector(((Number) value).floatValue());
    }

    public interface ToVector {
        Object convert(Object value);
    }
}

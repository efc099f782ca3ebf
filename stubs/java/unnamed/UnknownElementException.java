// Stand-in name for kotlinx.serialization's UnknownFieldException (an element index the serializer does not know).
package unnamed;

import kotlinx.serialization.SerializationException;

public final class UnknownElementException extends SerializationException {
    public UnknownElementException(int index) {
        super("An unknown field for index " + index);
    }
}

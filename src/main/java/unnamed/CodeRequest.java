/*
 * Holds a single code string that kotlinx.serialization reads and writes. Equality, hashing and
 * toString all use only that string.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class CodeRequest {
    public static final CodeRequestCompanion Companion = new CodeRequestCompanion();
    public final String code;

    /**
     * This constructor is used when deserializing. Bit 0 of seenFields marks code as present, and
     * when it is absent throwMissingFields is called with the serializer's descriptor.
     */
    public CodeRequest(int seenFields, String code) {
        if (1 != (seenFields & 1)) {
            IconHelpers.throwMissingFields(seenFields, 1, CodeRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeRequest)) {
            return false;
        }
        CodeRequest codeRequest = (CodeRequest) obj;
        return Strings.objectsEqual(this.code, codeRequest.code);
    }

    public final int hashCode() {
        return this.code.hashCode();
    }

    public final String toString() {
        return StringConcat.concat("CodeRequest(code=", this.code, ")");
    }

    /**
     * getClass rejects a null code with a NullPointerException.
     */
    public CodeRequest(String code) {
        code.getClass();
        this.code = code;
    }
}

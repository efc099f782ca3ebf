/*
 * Holds the Throwable of a failed result, with equality and hashing based on that cause.
 */
package unnamed;

import java.io.Serializable;

/*
 * Represents the failure case of an in-project result type.
 * Stores the underlying cause throwable.
 */
public final class ResultFailure implements Serializable {
    public final java.lang.Throwable cause;

    public ResultFailure(java.lang.Throwable cause) {
        this.cause = cause;
    }

    @Override()
    public final boolean equals(java.lang.Object other) {
        if (other instanceof ResultFailure) {
            java.lang.Throwable otherCause = ((ResultFailure) other).cause;
            // Two failures are equal when their causes are equal according to
            // Strings.objectsEqual. Any other type is never equal.
            if (Strings.objectsEqual(this.cause, otherCause)) {
                return true;
            }
        }
        return false;
    }

    @Override()
    public final int hashCode() {
        // Uses the cause's hash, so failures whose causes have the same hash, as equal causes
        // should, land in the same hash bucket.
        return cause.hashCode();
    }

    @Override()
    public final java.lang.String toString() {
        return "Failure(" + cause + ")";
    }
}

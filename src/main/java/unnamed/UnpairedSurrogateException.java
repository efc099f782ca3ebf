/*
 * An IllegalArgumentException whose message is built from an index and a length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(StringConcat.concatInts(index, length, "Unpaired surrogate at index ", " of "));
    }
}

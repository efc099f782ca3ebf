/*
 * Declares two accessors returning UnaryCallback values: one for a key and one for a type.
 */
package unnamed;

public interface TypedKey {
    UnaryCallback getKey();

    UnaryCallback getType();
}

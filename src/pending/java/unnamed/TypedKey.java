package unnamed;

/**
 * Key with accessor functions for both the key and its type.
 */
public interface TypedKey {
    UnaryFunction getKey();

    UnaryFunction getType();
}

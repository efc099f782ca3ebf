/*
 * Pairs a FrameCallback with a ContextKey, unwrapping a NestedTransform key to its inner key so
 * inner never holds a NestedTransform.
 */
package unnamed;

public final class NestedTransform implements ContextKey {
    public final FrameCallback transform;
    public final ContextKey inner;

    public NestedTransform(ContextKey contextKey, FrameCallback frameCallback) {
        // Throws NullPointerException for a null key.
        contextKey.getClass();
        this.transform = frameCallback;
        if (contextKey instanceof NestedTransform) {
            this.inner = ((NestedTransform) contextKey).inner;
        } else {
            this.inner = contextKey;
        }
    }
}

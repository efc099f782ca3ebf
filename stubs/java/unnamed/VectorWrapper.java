// Stand-in for Compose UI's MutableVectorWithMutationTracking: the vector it wraps.
package unnamed;

public final class VectorWrapper {
    public Object vector = new ArrayVector();
}

// Stand-in for Tink's PrimitiveRegistry maps (primitive constructors and wrappers).
package unnamed;

public final class MapPair {
    public final java.util.Map<Object, Object> primary = new java.util.HashMap<>();
    public final java.util.Map<Object, Object> secondary = new java.util.HashMap<>();
}

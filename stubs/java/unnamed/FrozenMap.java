// Stand-in for Guava's ImmutableMap: a read-only map in insertion order.
package unnamed;

public final class FrozenMap extends java.util.AbstractMap<Object, Object> {
    public static final FrozenMap EMPTY = new FrozenMap(new java.util.LinkedHashMap<>());
    private final java.util.Map<Object, Object> map;

    FrozenMap(java.util.Map<Object, Object> map) {
        // This is a view of the given map, so later changes to it show through, but ImmutableMap
        // copies.
        this.map = java.util.Collections.unmodifiableMap(map);
    }

    @Override
    public java.util.Set<Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}

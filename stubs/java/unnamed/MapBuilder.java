// Stand-in for Guava's ImmutableMap.Builder; build(true) refuses duplicate keys.
package unnamed;

public final class MapBuilder {
    private final java.util.LinkedHashMap<Object, Object> map;
    private boolean duplicate;

    public MapBuilder(int expectedSize) {
        map = new java.util.LinkedHashMap<>(expectedSize);
    }

    /**
     * Takes null keys and values; Guava's builder throws NullPointerException.
     */
    public MapBuilder put(Object key, Object value) {
        duplicate |= map.put(key, value) != null;
        return this;
    }

    public FrozenMap build(boolean throwIfDuplicateKeys) {
        if (duplicate && throwIfDuplicateKeys) {
            throw new IllegalArgumentException("Multiple entries with same key");
        }
        return new FrozenMap(map);
    }
}

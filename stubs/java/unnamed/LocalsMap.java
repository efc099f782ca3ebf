// Stand-in for Compose's persistent composition-local map: the values provided where a node is composed.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LocalsMap {
    private final LocalsMap parent;
    private final Map<LocalKey, Object> values = new HashMap<>();

    public LocalsMap(LocalsMap parent) {
        this.parent = parent;
    }

    public LocalsMap with(LocalKey key, Object value) {
        LocalsMap map = new LocalsMap(this);
        map.values.put(key, value);
        return map;
    }

    public Object read(LocalKey key) {
        for (LocalsMap map = this; map != null; map = map.parent) {
            if (map.values.containsKey(key)) {
                return map.values.get(key);
            }
        }
        // Calls the factory on each read; Compose computes the default once.
        return key.defaultValue();
    }
}

// Stand-in for Coil's Extras.Builder: the loader's options by key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtrasMap {
    public final Map<ExtrasKey, Object> entries = new LinkedHashMap<>();
}

// Stand-in for Compose foundation-layout's WindowInsetsHolder view map.
package unnamed;

import java.util.WeakHashMap;

public final class InsetsCache {
    public static final WeakHashMap cache = new WeakHashMap();
}

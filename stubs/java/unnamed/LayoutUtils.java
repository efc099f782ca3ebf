// Stand-in for Compose foundation-layout's Spacer and the Kotlin stdlib's toMap over pairs.
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LayoutUtils {
    /**
     * Emits no node, unlike Spacer.
     */
    public static void spacer(UiComposer composer, UiModifier modifier) {
    }

    public static Map toMap(List pairs) {
        Map map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((HostTypeOption) pair).first, ((HostTypeOption) pair).second);
        }
        return map;
    }
}

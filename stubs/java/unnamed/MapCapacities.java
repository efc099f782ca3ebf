// Stand-in name for the Kotlin stdlib's map capacity helper, handing on to it.
package unnamed;

import kotlin.collections.MapsKt;

public final class MapCapacities {
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}

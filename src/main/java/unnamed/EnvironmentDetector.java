/*
 * Probes once, when the class loads, for two classes by name and records whether each could be
 * loaded. isAndroid reports true only when libcore.io.Memory loaded and Robolectric did not, so a
 * Robolectric test run reads as not Android.
 */
package unnamed;

public abstract class EnvironmentDetector {
    public static final Class memoryClass;
    public static final boolean robolectric;

    static {
        Class clazz = null;
        try {
            clazz = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
        }
        memoryClass = clazz;
        Class robolectricClass = null;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused) {
        }
        robolectric = robolectricClass != null;
    }

    public static boolean isAndroid() {
        return (memoryClass == null || robolectric) ? false : true;
    }
}

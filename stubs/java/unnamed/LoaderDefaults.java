// Stand-in for Coil's image loader defaults key (an Extras key).
package unnamed;

public final class LoaderDefaults {
    public static final ExtrasKey KEY = new ExtrasKey(null);
}

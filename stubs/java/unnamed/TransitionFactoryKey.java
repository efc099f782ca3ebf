// Stand-in for Coil's transition factory key (an Extras key); the loader's crossfade is stored under it.
package unnamed;

public final class TransitionFactoryKey {
    public static final ExtrasKey KEY = new ExtrasKey(null);
}

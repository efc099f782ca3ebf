// Stand-in for Compose UI's ContentScale.
package unnamed;

public final class ScaleModes {
    public static final Object fillBounds = new Object();
}

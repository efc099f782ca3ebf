// Stand-in for Compose UI's Color.Black (a packed colour, ARGB in the high 32 bits).
package unnamed;

public final class BaseColors {
    public static final long black = 0xFF000000L << 32;
}

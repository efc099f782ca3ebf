// Stand-in for Compose UI's predefined colours (Color.Transparent), packed as Compose colours.
package unnamed;

public final class BasicColors {
    public static final long transparent = 0L;
}

package unnamed;

/** The app theme's composition locals. */
public final class ThemeKeys {
    /**
     * The factory supplies a fresh AppTypography as the default when nothing provides one.
     */
    public static final LocalKey typography = new LocalKey(AppTypography::new);
}

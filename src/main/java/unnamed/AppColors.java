/*
 * Constant UI colours. Each is an ARGB value shifted into the high 32 bits of a long, which is how
 * Compose packs its colours, and the zero low bits select the sRGB colour space.
 */
package unnamed;

/** The app's colours, packed as Compose colours (ARGB in the high 32 bits). */
public final class AppColors {
    public static final long primary = 0xFF4FC3F7L << 32;
    public static final long secondaryText = 0xFFB0BEC5L << 32;
    public static final long surfaceDark = 0xFF263238L << 32;
    public static final long inactive = 0xFF90A4AEL << 32;
    public static final long outline = 0xFF546E7AL << 32;
    public static final long error = 0xFFEF5350L << 32;
    public static final long primaryText = 0xFFECEFF1L << 32;
    public static final long selectedText = 0xFF0D1B22L << 32;
    /**
     * Same packed value as primary and accent.
     */
    public static final long selectedBackground = 0xFF4FC3F7L << 32;
    public static final long background = 0xFF121212L << 32;
    public static final long placeholder = 0xFF37474FL << 32;
    public static final long divider = 0xFF263238L << 32;
    public static final long accent = 0xFF4FC3F7L << 32;
    /**
     * Alpha 0x66 is 102 of 255, so this is white at 40 percent opacity.
     */
    public static final long track = 0x66FFFFFFL << 32;
    public static final long highlight = 0xFFFFC107L << 32;
}

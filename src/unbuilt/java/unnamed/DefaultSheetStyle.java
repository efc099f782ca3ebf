/*
 * Singleton SurfaceStyle that sets nothing explicitly: elevation is NaN, the container color is
 * ColorValues.UNSPECIFIED and there is no border (null).
 */
package unnamed;

public final class DefaultSheetStyle implements SurfaceStyle {
    public static final DefaultSheetStyle INSTANCE = new DefaultSheetStyle();

    @Override
    public final float getElevation() {
        return Float.NaN;
    }

    @Override
    public final long getContainerColor() {
        int stability = ColorValues.STABILITY;
        return ColorValues.UNSPECIFIED;
    }

    @Override
    public final StrokeSpec getBorder() {
        return null;
    }
}

/*
 * A layout transform that converts a packed x,y pair to pixels, fits it into the incoming maximum
 * size with one scale factor, measures the child within the result and lays out at the child's
 * measured size.
 */
package unnamed;

public final class ScaledOffsetFunction implements TransformFunction {
    public final long alignment;
    public final UnitConverter base;

    public ScaledOffsetFunction(long alignment, UnitConverter base) {
        this.base = base;
        this.alignment = alignment;
    }

    @Override
    public final Object transform(Object scopeArgument, Object targetArgument, Object limitsArgument) {
        LayoutScope layoutScope = (LayoutScope) scopeArgument;
        MeasureTarget measureTarget = (MeasureTarget) targetArgument;
        SizeLimits sizeLimits = (SizeLimits) limitsArgument;
        layoutScope.getClass();
        measureTarget.getClass();
        long alignment = this.alignment;
        // Two floats are packed into one long: x in the high, y in the low 32 bits.
        float x = Float.intBitsToFloat((int) (alignment >> 32));
        UnitConverter base = this.base;
        float scaledX = base.toPixels(x);
        float scaledY = base.toPixels(Float.intBitsToFloat((int) (alignment & 0xffffffffL)));
        long scaled = (long) Float.floatToRawIntBits(scaledX) << 32 | Float.floatToRawIntBits(scaledY) & 0xffffffffL;
        float maxWidth = SizeLimits.maxWidth(sizeLimits.packed);
        float maxHeight = SizeLimits.maxHeight(sizeLimits.packed);
        // A single factor is derived from the scaled pair and the maximum width and height, and is
        // then packed into both halves so both axes scale alike.
        float factor = CommonUtils.fitScale(scaled, (long) Float.floatToRawIntBits(maxWidth) << 32 | Float.floatToRawIntBits(maxHeight) & 0xffffffffL);
        long factors = (long) Float.floatToRawIntBits(factor) << 32 | Float.floatToRawIntBits(factor) & 0xffffffffL;
        int unspecified = ScaleDefaults.unspecified;
        long packed = sizeLimits.packed;
        float scaledWidth = Float.intBitsToFloat((int) (scaled >> 32));
        int width = MathUtils.roundToInt(Float.intBitsToFloat((int) (factors >> 32)) * scaledWidth);
        float scaledHeight = Float.intBitsToFloat((int) (scaled & 0xffffffffL));
        // Minimums become 0 and maximums the rounded scaled sizes, so a scaled 100 by 50 with
        // factor 0.5 allows at most 50 by 25.
        MeasuredBox measuredBox = measureTarget.measure(SizeLimits.copyOf(packed, 0, width, 0, MathUtils.roundToInt(Float.intBitsToFloat((int) (factors & 0xffffffffL)) * scaledHeight), 5));
        int boxWidth = measuredBox.width;
        int boxHeight = measuredBox.height;
        PlacementBlock placementBlock = new PlacementBlock(measuredBox, 5);
        // Layout uses the child's actual size and passes no alignment entries.
        return layoutScope.layout(boxWidth, boxHeight, NoEntries.INSTANCE, placementBlock);
    }
}

/*
 * Measures the size that text takes for a given appearance and density by building a layout of
 * placeholder lines. measureSize asks createLayout for a single line and packs the rounded width
 * and height into one long, with width in the high 32 bits.
 */
package unnamed;

public abstract class MeasureUtils {
    public static final String PLACEHOLDER_TEXT = Texts.repeat(10, "");

    public static long measureSize(TextAppearance appearance, DensityScope densityScope, MeasureHelper measureHelper) {
        LayoutResult result = createLayout(appearance, densityScope, measureHelper, 1, false);
        // Packs both rounded measurements into a single long
        return (long) StateFactory.toIntValue(result.request.getWidth()) << 32 | StateFactory.toIntValue(result.height) & 0xFFFFFFFFL;
    }

    public static final LayoutResult createLayout(TextAppearance appearance, DensityScope densityScope, MeasureHelper measureHelper, int lines, boolean z) {
        // One item is made for each value in the range, each produced by Transform(20), and the
        // items are joined with newlines.
        String text = CollectionUtils.joinToString(Ranges.range(0, lines), "\n", null, null, new Transform(20), 30);
        EmptyItems empty;
        LayoutRequest request = new LayoutRequest(text, appearance, empty = EmptyItems.INSTANCE, empty, measureHelper, densityScope, z);
        long constraints = Bits.packBits(0, 0, 0, 0, 15);
        return new LayoutResult(request, lines, 1, constraints);
    }
}

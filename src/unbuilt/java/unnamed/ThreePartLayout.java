/*
 * Places up to three measured items in a row of the given height. An optional leading item goes at
 * x 0, centred vertically, and the middle item at middleX and y 0. An optional trailing item goes
 * just right of the middle item, also centred.
 */
package unnamed;

public final class ThreePartLayout implements FrameCallback {
    public final MeasuredItem leading;
    public final int leadingHeight;
    public final int height;
    public final MeasuredItem middle;
    public final int middleX;
    public final MeasuredItem trailing;
    public final int trailingHeight;

    public ThreePartLayout(MeasuredItem leading, int leadingHeight, int height, MeasuredItem middle, int middleX, MeasuredItem trailing, int trailingHeight) {
        this.leading = leading;
        this.leadingHeight = leadingHeight;
        this.height = height;
        this.middle = middle;
        this.middleX = middleX;
        this.trailing = trailing;
        this.trailingHeight = trailingHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext scope = (PlacementContext) obj;
        MeasuredItem leading = this.leading;
        int height = this.height;
        if (leading != null) {
            // Centring rounds half the spare height; for example, height 48 with leadingHeight 24
            // gives y 12, and leadingHeight 25 gives 11.5, which Math.round makes 12.
            PlacementContext.place(scope, leading, 0, Math.round(((height - this.leadingHeight) / 2.0f) * 1.0f));
        }
        MeasuredItem middle = this.middle;
        int middleX = this.middleX;
        PlacementContext.place(scope, middle, middleX, 0);
        MeasuredItem trailing = this.trailing;
        if (trailing != null) {
            // The trailing x is the middle item's right edge; for example, middleX 56 and width
            // 200 give 256.
            PlacementContext.place(scope, trailing, middle.width + middleX, Math.round(((height - this.trailingHeight) / 2.0f) * 1.0f));
        }
        return UnitValue.INSTANCE;
    }
}

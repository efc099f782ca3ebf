/*
 * A measured box of fixed size whose mode field picks among branches that, in every mode, report
 * no alignment position and place nothing.
 */
package unnamed;

public final class FixedModeLayoutNode extends MeasuredBox {
    public final int mode;

    public FixedModeLayoutNode(int width, int height, int mode) {
        this.mode = mode;
        // Width goes in the high 32 bits and height in the low 32, both unsigned, so width 2 and
        // height 3 pack to 0x0000000200000003.
        setMeasuredSize((Integer.toUnsignedLong(width) << Integer.SIZE) | Integer.toUnsignedLong(height));
    }

    @Override
    public final int alignmentPosition(AlignLine alignmentLine) {
        // Every mode returns Integer.MIN_VALUE.
        switch (mode) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void placeAt(long size, float zIndex, FrameCallback layerBlock) {
        // No mode has any placement work.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    private void measureChildren(long size, float zIndex, FrameCallback layerBlock) {
    }

    private void placeChildren(long size, float zIndex, FrameCallback layerBlock) {
    }

    private void drawContent(long size, float zIndex, FrameCallback layerBlock) {
    }
}

/*
 * Declares drawing operations over a surface whose sizes and positions are packed as two floats in
 * one long, and supplies static helpers that fill in defaulted arguments before calling those
 * operations. Each helper ending in Default reads a bit mask in which a set bit replaces the
 * matching argument with a fixed value or one derived from the current draw parameters. Sizes and
 * centers come from getDrawParams().size through getSizeBits and getCenter.
 */
package unnamed;

public interface DrawScope extends DensityScope {
    /**
     * The x component sits in the high 32 bits and y in the low 32 bits, each as raw float bits;
     * both pairs are unpacked, subtracted and repacked the same way. For example (3, 4) minus (1,
     * 1) gives (2, 3). A zero long unpacks to (0, 0), so subtracting 0L leaves the values
     * unchanged.
     */
    static long subtractOffsets(long offset1, long offset2) {
        float dx = Float.intBitsToFloat((int) (offset1 >> 32)) - Float.intBitsToFloat((int) (offset2 >> 32));
        float dy = Float.intBitsToFloat((int) (offset1 & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (offset2 & 0xFFFFFFFFL));
        return (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL) | (((long) Float.floatToRawIntBits(dx)) << 32);
    }

    static void drawLineDefault(DrawScope drawScope, long color, float strokeWidth, long start, PaintStyle style, int mask) {
        if ((mask & 4) != 0) {
            // Bit 4 replaces the start point with the center of the drawing area.
            start = drawScope.getCenter();
        }
        if ((mask & 16) != 0) {
            style = FillStyle.INSTANCE;
        }
        drawScope.drawLine(color, strokeWidth, start, style);
    }

    static void drawLayerDefault(CanvasScope scope, BitmapState holder, ColorFilter colorFilter) {
        CanvasDrawer drawer = scope.drawer;
        // The bitmap is drawn with paint built from a fill style, full alpha and the given color
        // filter.
        drawer.params.canvas.drawImage(holder, drawer.configurePaint(null, FillStyle.INSTANCE, 1.0f, colorFilter, 3, 1));
    }

    static void drawImageDefault(DrawScope drawScope, BitmapState holder, long size, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        // The source offset is always 0. Bit 16 makes the destination size equal the source size,
        // bit 32 forces alpha 1.0 and bit 512 forces filter quality 1.
        drawScope.drawImage(holder, 0L, size, (mask & 16) != 0 ? size : dstSize, (mask & 32) != 0 ? 1.0f : alpha, colorFilter, (mask & 512) != 0 ? 1 : filterQuality);
    }

    static void drawCircleDefault(DrawScope drawScope, long color, long size, long position, long radiusBits, PaintStyle style, int mask) {
        if ((mask & 2) != 0) {
            size = 0;
        }
        drawScope.drawCircle(color, size, position, radiusBits, style);
    }

    static void drawRectFilledDefault(DrawScope drawScope, long color, long stroke, float pathEffect, int mask) {
        // Bit 4 substitutes the full drawing size and bit 8 forces 1.0. The last argument is 3
        // when bit 64 is set and 0 otherwise, and the caller supplies no value for it.
        drawScope.drawRectFilled(color, 0L, (mask & 4) != 0 ? subtractOffsets(drawScope.getSizeBits(), 0L) : stroke, (mask & 8) != 0 ? 1.0f : pathEffect, (mask & 64) != 0 ? 3 : 0);
    }

    static void drawRoundRectDefault(DrawScope drawScope, long radiusBits, float color, float strokeWidth, StrokeStyle style) {
        // The arc spans the whole drawing area, because subtracting 0L returns the size unchanged.
        drawScope.drawArc(radiusBits, color, strokeWidth, subtractOffsets(drawScope.getSizeBits(), 0), style);
    }

    static void drawPathDefault(DrawScope drawScope, PathWrapper path, long color, PaintStyle style, int mask) {
        if ((mask & 8) != 0) {
            style = FillStyle.INSTANCE;
        }
        drawScope.drawPath(path, color, style);
    }

    static void drawOutlineDefault(DrawScope drawScope, PathWrapper path, PaintBrush brush, float alpha, StrokeStyle stroke, int mask) {
        if ((mask & 4) != 0) {
            alpha = 1.0f;
        }
        // Bit 4 forces full alpha and bit 8 swaps the stroke for a fill. Bit 32 selects 3 for the
        // last argument instead of 0.
        drawScope.drawOutline(path, brush, alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : stroke, (mask & 32) != 0 ? 3 : 0);
    }

    default long getCenter() {
        // Computed from the current draw parameters on every call, so it follows size changes.
        return Geometry.halfOffset(getDrawParams().size);
    }

    default long getSizeBits() {
        return getDrawParams().size;
    }

    DrawParams getDrawParams();

    void drawImage(BitmapState holder, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality);

    void drawPath(PathWrapper path, long color, PaintStyle style);

    void drawOutline(PathWrapper path, PaintBrush source, float alpha, PaintStyle style, int blendMode);

    LayoutDirectionKind getLayoutDirection();

    void drawRect(long p0, long p1, long p2, float p3);

    void drawArc(long p0, float p1, float p2, long p3, StrokeStyle p4);

    void drawRectFilled(long p0, long p1, long p2, float p3, int p4);

    void drawLine(long p0, float p1, long p2, PaintStyle p3);

    void drawCircle(long p0, long p1, long p2, long p3, PaintStyle p4);
}

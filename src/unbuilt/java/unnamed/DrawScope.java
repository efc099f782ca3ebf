/*
 * Static helpers fill in defaults for arguments the caller left out, then draw. Each set bit in
 * mask replaces one parameter before the call goes to scope.drawRect or scope.drawArc.
 */
package unnamed;

public interface DrawScope extends DensityScope {
    static void drawRectDefault(CanvasScope scope, PaintSource radius, long startAngle, long size, long endAngle, PaintStyle style, int mask) {
        // Bit 2 resets the offset before bit 4 derives size from it. With mask 6, size comes from
        // subtractOffsets on the drawer's size and a zero offset. drawRect always receives 1.0f,
        // and bit 32 rather than 16 selects its default style.
        if ((mask & 2) != 0) {
            startAngle = 0;
        }
        if ((mask & 4) != 0) {
            size = subtractOffsets(scope.drawer.getSize(), startAngle);
        }
        if ((mask & 32) != 0) {
            style = DefaultsHolder.DEFAULT;
        }
        scope.drawRect(radius, startAngle, size, endAngle, 1.0f, style);
    }

    static void drawArcDefault(CanvasScope scope, PaintSource radius, long offset, long size, float startAngle, PaintStyle style, int mask) {
        if ((mask & 2) != 0) {
            offset = 0;
        }
        if ((mask & 4) != 0) {
            size = subtractOffsets(scope.drawer.getSize(), offset);
        }
        if ((mask & 8) != 0) {
            startAngle = 1.0f;
        }
        if ((mask & 16) != 0) {
            style = DefaultsHolder.DEFAULT;
        }
        scope.drawArc(radius, offset, size, startAngle, style);
    }
}

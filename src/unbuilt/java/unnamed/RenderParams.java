/*
 * Immutable bundle of paint parameters with value-based equals and hashCode. color, radius and
 * scale are compared with ==, blend mode and offset with OffsetMath.areEqual, and the brush by
 * reference.
 */
package unnamed;

import java.util.Arrays;

public final class RenderParams {
    public final long color;
    public final long radius;
    public final long blendMode;
    public final long offset;
    public final long scale;
    public final float[] matrix;
    public final PaintBrush brush;

    public RenderParams(long color, long radius, long blendMode, long offset, long scale, float[] matrix, PaintBrush brush) {
        this.color = color;
        this.radius = radius;
        this.blendMode = blendMode;
        this.offset = offset;
        this.scale = scale;
        this.matrix = matrix;
        this.brush = brush;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RenderParams.class != o.getClass()) return false;

        RenderParams that = (RenderParams) o;
        if (this.color != that.color
                || this.radius != that.radius
                || this.scale != that.scale
                || !OffsetMath.areEqual(this.blendMode, that.blendMode)
                || !OffsetMath.areEqual(this.offset, that.offset)
        ) return false;
        // The matrices are compared by identity.
        boolean sameMatrix;
        if (this.matrix == null) {
            sameMatrix = that.matrix == null;
        } else if (that.matrix != null) {
            sameMatrix = this.matrix.equals(that.matrix);
        } else {
            sameMatrix = false;
        }
        if (!sameMatrix) return false;
        return this.brush == that.brush;
    }

    @Override
    public int hashCode() {
        // The hash folds color, radius, scale, blendMode, offset, matrix and brush in that order,
        // using a factor of 31 at each step.
        int result = Long.hashCode(color) * 31;
        result = CodeHelpers.hashStep(radius, result, 31);
        result = CodeHelpers.hashStep(scale, result, 31);
        result = CodeHelpers.hashStep(blendMode, result, 31);
        result = CodeHelpers.hashStep(offset, result, 31);
        // The matrix contributes Arrays.hashCode of its contents, or 0 when it is null.
        result = (result + (matrix != null ? Arrays.hashCode(matrix) : 0)) * 31;
        // hashCode needs a non-null brush, because it calls brush.hashCode directly.
        return brush.hashCode() + result;
    }
}

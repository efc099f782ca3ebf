// Stand-in for material3's HorizontalDivider draw lambda (nothing is drawn here).
package unnamed;

import kotlin.Unit;

public final class DividerDraw implements UnaryCallback {
    public final float thickness;
    public final long color;

    public DividerDraw(float thickness, long color) {
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}

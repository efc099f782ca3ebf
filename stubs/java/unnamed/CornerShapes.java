// Stand-in for Compose foundation's RoundedCornerShape (nothing is drawn here).
package unnamed;

public final class CornerShapes {
    public static ShapeType rounded(float radius) {
        // The radius is dropped, unlike RoundedCornerShape, which keeps it for drawing.
        return new ShapeType();
    }
}

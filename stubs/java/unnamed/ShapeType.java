// Stand-in for Compose UI's Shape (nothing is drawn here).
package unnamed;

public final class ShapeType {
}

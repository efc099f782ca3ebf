// Stand-in for Compose UI's two-way Alignment.
package unnamed;

public final class PointAlign {
}

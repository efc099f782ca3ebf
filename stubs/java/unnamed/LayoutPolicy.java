// Stand-in for Compose UI's MeasurePolicy as an intrinsics state holds it.
package unnamed;

public interface LayoutPolicy {
}

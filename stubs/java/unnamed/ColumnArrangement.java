// Stand-in for Compose foundation-layout's Arrangement (how children are spaced along a row or column).
package unnamed;

public interface ColumnArrangement {
}

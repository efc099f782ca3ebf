// Stand-in for Compose foundation-layout's column measure policy; the node becomes a Column.
package unnamed;

public final class ColumnPolicy {
}

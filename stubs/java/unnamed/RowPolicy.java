// Stand-in for Compose foundation-layout's row measure policy; the node becomes a Row.
package unnamed;

public final class RowPolicy {
}

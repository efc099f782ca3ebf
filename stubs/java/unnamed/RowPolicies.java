// Stand-in for Compose foundation-layout's rowMeasurePolicy.
package unnamed;

public final class RowPolicies {
    private static final RowPolicy POLICY = new RowPolicy();

    /**
     * Both arguments are ignored and one shared policy comes back; Compose builds the policy from
     * them.
     */
    public static RowPolicy create(ColumnArrangement arrangement, VerticalAlign alignment, UiComposer composer, int changed) {
        return POLICY;
    }
}

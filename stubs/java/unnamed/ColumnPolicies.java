// Stand-in for Compose foundation-layout's columnMeasurePolicy.
package unnamed;

public final class ColumnPolicies {
    private static final ColumnPolicy POLICY = new ColumnPolicy();

    public static ColumnPolicy create(ColumnArrangement arrangement, HorizontalAlign alignment, UiComposer composer, int changed) {
        // Same policy whatever arrangement or alignment.
        return POLICY;
    }
}

/*
 * Contract for a layout step that measures one child under packed constraints and returns the
 * result.
 */
package unnamed;

public interface MeasureProvider extends Layoutable {
    MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints);
}

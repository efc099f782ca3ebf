// Stand-in for Compose foundation's Modifier.weight in a row or column (no layout is done).
package unnamed;

public final class WeightModifier extends UiModifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}

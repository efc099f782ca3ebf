// Stand-in for Compose foundation-layout's Box measure policy (no layout is done).
package unnamed;

public final class BoxMeasure {
}

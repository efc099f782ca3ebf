// Stand-in for Compose foundation-layout's PaddingValues (no layout is done).
package unnamed;

public final class PaddingSpec {
}

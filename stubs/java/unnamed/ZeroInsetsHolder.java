// Stand-in for Compose foundation's fill-max-size modifier element (no layout is done).
package unnamed;

public final class ZeroInsetsHolder extends UiModifier {
}

// Stand-in for Compose foundation-layout's size modifiers (no layout is done, so they add nothing).
package unnamed;

public final class Spacing {
    public static final ZeroInsetsHolder FILL_MAX_SIZE = new ZeroInsetsHolder();

    public static UiModifier fillWidth(UiModifier modifier, float fraction) {
        return modifier;
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return modifier;
    }

    public static UiModifier width(UiModifier modifier, float width) {
        return modifier;
    }

    public static UiModifier sizeOf(UiModifier modifier, float width, float height) {
        return modifier;
    }
}

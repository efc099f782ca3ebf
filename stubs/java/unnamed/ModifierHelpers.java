// Stand-in for Compose UI's modifier materializing and window-insets padding (nothing to resolve here).
package unnamed;

public final class ModifierHelpers {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier insetsPadding(UiModifier modifier) {
        return modifier;
    }
}

// Part of the Compose stand-in: the focus-change element of a modifier chain (Modifier.onFocusChanged).
package unnamed;

public final class FocusModifier extends UiModifier {
    public final UnaryCallback onFocusChanged;

    public FocusModifier(UnaryCallback onFocusChanged) {
        this.onFocusChanged = onFocusChanged;
    }
}

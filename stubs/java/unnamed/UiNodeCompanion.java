// Stand-in for Compose UI's ComposeUiNode companion (the node setters are LayoutKeys here; the companion holds nothing).
package unnamed;

public final class UiNodeCompanion {
    public static final UiNodeCompanion INSTANCE = new UiNodeCompanion();
}

// Stand-in for Compose UI's Modifier.clip and foundation's Modifier.background (nothing is drawn here).
package unnamed;

public final class ModifierOps {
    public static UiModifier clip(UiModifier modifier, ShapeType shape) {
        return modifier;
    }

    public static UiModifier background(UiModifier modifier, long color, ShapeType shape) {
        return modifier;
    }
}

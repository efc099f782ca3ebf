// Stand-in for Compose UI's RectangleShape, Coil's AsyncImage with a content description, and material3's CircularProgressIndicator.
package unnamed;

public final class Visuals {
    public static final ShapeType RECTANGLE = new ShapeType();

    public static void Artwork(String url, String description, UiModifier modifier, UiComposer composer, int changed) {
        AsyncImages.image(url, description, modifier, composer);
    }

    /** A "Progress" node: the spinner a person sees while something loads. */
    public static void Spinner(UiModifier modifier, float size, UiComposer composer, int changed, int defaults) {
        composer.emit(new UiLayoutNode("Progress", null)).modifier = modifier;
    }
}

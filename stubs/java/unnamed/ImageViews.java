// Stand-in for Coil's AsyncImage without a content description.
package unnamed;

public final class ImageViews {
    public static void remoteImage(String url, UiModifier modifier, UiComposer composer) {
        AsyncImages.image(url, null, modifier, composer);
    }
}

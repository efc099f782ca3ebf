// Stand-in for Compose's node Updater when it sets the compound key hash.
package unnamed;

public final class ComposeHelpers {
    public static void applyHash(int hash, UiComposer composer, ParamKey setter, UiComposer sameComposer) {
        ComposerUpdates.set(setter, composer, hash);
    }
}

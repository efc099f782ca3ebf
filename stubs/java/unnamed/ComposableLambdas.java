// Stand-in for Compose's composableLambda (a remembered composable lambda) and Modifier.onFocusChanged.
package unnamed;

public final class ComposableLambdas {
    /**
     * The composer is ignored and each call gives a new holder, unlike Compose, which remembers
     * one.
     */
    public static ComposableLambdaHolder composableLambda(int key, Object block, UiComposer composer) {
        return new ComposableLambdaHolder(block, true, key);
    }

    public static UiModifier onFocusChanged(UiModifier modifier, UnaryCallback onFocusChanged) {
        return modifier.then(new FocusModifier(onFocusChanged));
    }
}

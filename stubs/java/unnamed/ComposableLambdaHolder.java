// Stand-in for the composable lambdas Compose keeps in ComposableSingletons (the same lambda type as ComposableContent).
package unnamed;

public final class ComposableLambdaHolder extends ComposableContent {
    public ComposableLambdaHolder(Object block, boolean tracked, int key) {
        super(key, tracked, block);
    }
}

// Stand-in for AndroidX savedstate's Recreator.SavedStateProvider: the class names to recreate.
package unnamed;

public final class RecreatorProvider {
    public final java.util.Set<String> classNames = new java.util.LinkedHashSet<>();
    public final StateHolder2 registry;

    public RecreatorProvider(StateHolder2 registry) {
        this.registry = registry;
    }
}

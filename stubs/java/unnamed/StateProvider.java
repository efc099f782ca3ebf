// Stand-in for AndroidX savedstate's SavedStateProvider.
package unnamed;

public interface StateProvider {
    android.os.Bundle saveState();
}

// Stand-in for AndroidX savedstate's SavedStateRegistryImpl: restored state, providers and the owner's lifecycle.
package unnamed;

public class SavedStateCore {
    public final Object lock = new Object();
    public final java.util.Map<String, StateProvider> providers = new java.util.LinkedHashMap<>();
    public android.os.Bundle restoredState;
    public boolean isRestored;
    public boolean attached;
    public boolean isAllowingSavingState = true;
    public LifecycleOwner owner;

    /**
     * Only sets the flag; AndroidX also checks the lifecycle state and registers lifecycle
     * observers.
     */
    public void performAttach() {
        attached = true;
    }

    public interface LifecycleOwner {
        Lifecycle lifecycle();
    }

    public static class Lifecycle {
        public LifecyclePhase currentState = LifecyclePhase.INITIALIZED;
    }
}

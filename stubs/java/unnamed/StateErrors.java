// Stand-in name for AndroidX savedstate's error with the lifecycle state.
package unnamed;

public final class StateErrors {
    public static void failWithState(LifecyclePhase state, String message) {
        throw new IllegalStateException(message + state);
    }
}

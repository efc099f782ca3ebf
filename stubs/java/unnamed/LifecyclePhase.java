// Stand-in for AndroidX lifecycle's Lifecycle.State.
package unnamed;

public enum LifecyclePhase {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}

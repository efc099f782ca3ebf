// Stand-in for a library holder of a disabled state and an action (DispatchCallable kind 25).
package unnamed;

public final class ToggleHost {
    public StateHolder disabled;
    public Action onAction;
}

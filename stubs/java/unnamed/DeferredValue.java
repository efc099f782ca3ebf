// Stand-in for a library value computed from a provider once a current value is set (DispatchCallable kind 15).
package unnamed;

public final class DeferredValue {
    public ValueProvider provider;
    public Object current;
}

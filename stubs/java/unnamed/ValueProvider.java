// Stand-in for the provider of DeferredValue.
package unnamed;

public interface ValueProvider {
    Object resolve(DeferredValue deferred, Object current);
}

// Stand-in for a Compose UI no-argument callback (Function0) kept by the modifier-local listener registry.
package unnamed;

public interface Callable0 {
    Object call();
}

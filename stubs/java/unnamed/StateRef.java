// Stand-in for Compose's State: a value that a composition reads and follows.
package unnamed;

public interface StateRef {
    Object getValue();
}

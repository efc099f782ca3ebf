// Stand-in for a library cancellable handle.
package unnamed;

public interface Lifecycled {
    void cancel();
}

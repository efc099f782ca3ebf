// Stand-in for a library task that can be cancelled.
package unnamed;

public interface CancellableTask {
    void cancelTask();
}

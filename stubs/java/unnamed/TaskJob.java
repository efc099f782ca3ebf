// Stand-in for kotlinx.coroutines' Job as it is cancelled.
package unnamed;

public interface TaskJob {
    void cancelWith(java.util.concurrent.CancellationException cause);
}

// Stand-in for kotlinx.coroutines' StandaloneCoroutine (a launched Job).
package unnamed;

public interface StandaloneJob extends TaskJob {
}

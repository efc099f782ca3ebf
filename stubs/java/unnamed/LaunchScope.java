// Stand-in for kotlinx.coroutines' CoroutineScope as a Compose gesture launches into it.
package unnamed;

public interface LaunchScope {
}

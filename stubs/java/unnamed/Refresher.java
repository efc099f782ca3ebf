// Stand-in for something refreshed from a launched effect (TaskContinuation kind 2).
package unnamed;

public interface Refresher {
    Object refresh(Object continuation);
}

// Stand-in for a Compose foundation scrollable state to settle (TaskContinuation kind 1).
package unnamed;

public class ScrollTarget {
}

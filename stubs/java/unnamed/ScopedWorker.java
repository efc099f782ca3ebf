// Stand-in for a library worker run in its own coroutineScope (TaskContinuation kind 15).
package unnamed;

public class ScopedWorker {
}

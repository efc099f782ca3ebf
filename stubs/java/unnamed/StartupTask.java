// Stand-in for a task run from a launched effect (TaskContinuation's last kind).
package unnamed;

public interface StartupTask {
    Object run(Object continuation);
}

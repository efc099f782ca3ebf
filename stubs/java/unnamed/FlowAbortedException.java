// Stand-in for kotlinx.coroutines' AbortFlowException: ends a collection early, naming its collector.
package unnamed;

/**
 * This fills in a stack trace, but the kotlinx.coroutines exception skips it.
 */
public final class FlowAbortedException extends java.util.concurrent.CancellationException {
    public final Object owner;

    public FlowAbortedException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}

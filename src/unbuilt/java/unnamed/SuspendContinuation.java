/*
 * Continuation for a suspending call. invokeSuspend stores the resumed value, sets the sign bit of
 * label and re-enters SuspendingOps.call with itself.
 */
package unnamed;

public final class SuspendContinuation extends SuspendBase {
    public StateHandle state;
    public ScopeHandle scope;
    public Object result;
    public int label;

    public SuspendContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        this.label |= Integer.MIN_VALUE;
        return SuspendingOps.call(null, null, this);
    }
}

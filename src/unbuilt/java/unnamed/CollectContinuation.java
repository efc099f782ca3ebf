/*
 * Continuation for a suspending execute call. The fields keep saved state across suspension, and
 * invokeSuspend stores the result, sets label's sign bit and resumes by calling execute again with
 * itself.
 */
package unnamed;

public final class CollectContinuation extends BaseContinuation {
    public SuspendBlock savedBlock;
    public Object savedValue;
    public Object result;
    public int label;
    public final SuspendBlock owner;

    public CollectContinuation(SuspendBlock owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}

/*
 * Holds the state of a suspended call for owner. On resumption it records the result, sets the top
 * bit of label and calls owner.resume with itself, so the owner can continue from there.
 */
package unnamed;

public final class SuspendingContinuation extends SuspendCallback {
    public SuspendOwner currentNode;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendingContinuation(SuspendOwner owner, SuspendCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}

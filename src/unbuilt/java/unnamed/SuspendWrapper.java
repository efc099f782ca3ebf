/*
 * Resumes a SuspendingTask: it stores the value it is resumed with and calls the task's run again,
 * passing itself as the continuation.
 */
package unnamed;

public final class SuspendWrapper extends SuspendCallback {
    public int label;
    public Object result;
    public final SuspendingTask owner;

    public SuspendWrapper(SuspendingTask owner, SuspendCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeWith) {
        this.result = resumeWith;
        // The sign bit of label is set before run is re-entered with this object; the return is
        // always COROUTINE_SUSPENDED, whatever run returns.
        this.label |= Integer.MIN_VALUE;
        this.owner.run(null, this);
        return CoroutineSingletons2.COROUTINE_SUSPENDED;
    }
}

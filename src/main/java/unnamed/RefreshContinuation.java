package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The frame of DeviceSessionManager.refreshSession while it waits; a resume re-enters refreshSession with this frame. */
public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String deviceId;
    private final DeviceSessionManager owner;

    public RefreshContinuation(DeviceSessionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The result is stored before re-entry because refreshSession reads the resumed value from
        // this frame.
        this.result = result;
        // The sign bit marks the frame as being resumed, so refreshSession continues from the step
        // in the lower bits instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument, so the resumed call goes by this frame's
        // fields.
        return owner.refreshSession(null, this);
    }
}

package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The frame of DeviceSessionManager.fetchPassword while it waits; a resume re-enters fetchPassword with this frame. */
public final class PasswordContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    private final DeviceSessionManager owner;

    public PasswordContinuation(DeviceSessionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label tells fetchPassword the call is a resume with this frame, not a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchPassword(this);
    }
}

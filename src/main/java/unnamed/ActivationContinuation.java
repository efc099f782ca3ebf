package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The frame of DeviceSessionManager.activateDevice while it waits; a resume re-enters activateDevice with this frame. */
public final class ActivationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String code;
    private final DeviceSessionManager owner;

    public ActivationContinuation(DeviceSessionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so activateDevice continues from label
        // with this frame rather than making a new one.
        this.label |= Integer.MIN_VALUE;
        return owner.activateDevice(null, this);
    }
}

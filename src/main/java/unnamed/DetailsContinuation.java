package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The frame of DeviceSessionManager.fetchDetails while it waits; a resume re-enters fetchDetails with this frame. */
public final class DetailsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    private final DeviceSessionManager owner;

    public DetailsContinuation(DeviceSessionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Holds what the awaited call returned, for fetchDetails to pick up.
        this.result = result;
        // Setting the sign bit tells fetchDetails that this frame is a resume and not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchDetails with this same frame, so it continues where it stopped.
        return owner.fetchDetails(this);
    }
}

/*
 * A continuation for PreferenceStore.load. On resume it stores the result and sets the sign bit of
 * labelBits, then calls load again with itself so that load continues where it suspended.
 */
package unnamed;

public final class SuspendingCall extends SuspendCallback {
    public SavedLocal savedLocal;
    public int labelBits;
    public final PreferenceStore owner;
    public Object resumeState;

    public SuspendingCall(PreferenceStore preferenceStore, SuspendContinuation continuation) {
        super(continuation);
        this.owner = preferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeState = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // The first argument is null because the state needed to resume is kept in this object.
        return this.owner.load(null, this);
    }
}

/*
 * A coroutine block whose mode picks its result: mode 0 yields the Choreographer of the thread
 * running it, and any other mode yields Unit. invoke builds a fresh instance with the same mode
 * through create and runs invokeSuspend on it, so no state carries between calls.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerContinuation extends CoroutineImpl implements SuspendBlock {
    public final int mode;

    public ChoreographerContinuation(int label, Continuation continuation, int mode) {
        super(label, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.mode) {
            case 0:
                CoroutineScope scope = (CoroutineScope) obj;
                return ((ChoreographerContinuation) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
            default:
                ((ChoreographerContinuation) create((Continuation) continuation, (ExceptionHandler) obj)).invokeSuspend(Unit.INSTANCE);
                // The result of invokeSuspend is discarded and Unit is returned.
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.mode) {
            case 0:
                return new ChoreographerContinuation(2, continuation, 0);
            default:
                return new ChoreographerContinuation(2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // Rethrows if the resumed value is a failure result.
                ResultKt.throwOnFailure(obj);
                // Choreographer.getInstance is per thread and throws IllegalStateException on a
                // thread without a Looper.
                return Choreographer.getInstance();
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}

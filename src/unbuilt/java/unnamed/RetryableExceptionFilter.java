/*
 * Task whose isIgnorable accepts a CancelledFailure outright and otherwise defers to the inherited
 * cancelOnFailure check.
 */
package unnamed;

public final class RetryableExceptionFilter extends ScopedTask {
    @Override
    public final boolean isIgnorable(Throwable th) {
        return th instanceof CancelledFailure || cancelOnFailure(th);
    }

    public RetryableExceptionFilter(TaskContinuation continuation, TaskContext context) {
        super(continuation, context);
    }
}

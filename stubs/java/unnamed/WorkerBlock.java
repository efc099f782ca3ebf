// Stand-in for a library suspend lambda run in coroutineScope by a scoped worker.
package unnamed;

public final class WorkerBlock implements kotlin.jvm.functions.Function2 {
    public final ScopedWorker worker;
    public final int kind;

    public WorkerBlock(ScopedWorker worker, kotlin.coroutines.Continuation completion, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}

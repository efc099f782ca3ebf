// Stand-in for a library suspend lambda run in coroutineScope (kind 28 of its merged class).
package unnamed;

public final class ScopedBlock implements kotlin.jvm.functions.Function2 {
    public final Object capture;
    public final int kind;

    public ScopedBlock(Object capture, kotlin.coroutines.Continuation completion, int kind) {
        this.capture = capture;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}

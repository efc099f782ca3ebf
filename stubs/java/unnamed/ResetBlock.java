// Stand-in for the suspend lambda that empties DataStore preferences (kind 1 of its merged class).
package unnamed;

public final class ResetBlock implements kotlin.jvm.functions.Function2 {
    public final int arity;
    public final int kind;

    public ResetBlock(int arity, kotlin.coroutines.Continuation completion, int kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}

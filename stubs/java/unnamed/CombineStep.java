// Stand-in for the suspend lambda kotlinx.coroutines' combine runs over the latest values (by kind).
package unnamed;

public final class CombineStep {
    public final BaseContinuation transform;
    public final int kind;

    public CombineStep(Object completion, BaseContinuation transform, int kind) {
        this.transform = transform;
        this.kind = kind;
    }
}

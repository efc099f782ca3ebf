// Stand-in for kotlinx.coroutines' collectWhile frame as StateHolder2 kind 0 keeps it (label, result, collector, context).
package unnamed;

public final class CollectContinuation {
    public final StateHolder2 owner;
    public final kotlin.coroutines.Continuation completion;
    public final kotlin.coroutines.CoroutineContext callContext;
    public Object result;
    public int label;
    public VariantCollector collector;

    public CollectContinuation(StateHolder2 owner, Object completion) {
        this.owner = owner;
        this.completion = (kotlin.coroutines.Continuation) completion;
        this.callContext = this.completion.getContext();
    }
}

// Stand-in name for kotlinx.coroutines' combineInternal; a plain stand-in combines nothing.
package unnamed;

public final class FlowCombiner {
    public static Object combineInternal(Object continuation, ExceptionHandler collector, CombineStep step, FlowSource[] flows) {
        return kotlin.Unit.INSTANCE;
    }
}

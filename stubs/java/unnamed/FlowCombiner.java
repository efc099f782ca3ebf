// Stand-in name for kotlinx.coroutines' combineInternal: combines the flows through the library (FlowBridge).
package unnamed;

public final class FlowCombiner {
    public static Object combineInternal(Object continuation, ExceptionHandler collector, CombineStep step, FlowSource[] flows) {
        return FlowBridge.combine(continuation, collector, step, flows);
    }
}

// Stand-in name for kotlinx.coroutines' MutableStateFlow(value) factory, handing on to it.
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

public final class CoroutineUtils {
    public static StateHolder createState(Object value) {
        return new StateHolder(StateFlowKt.MutableStateFlow(value));
    }
}

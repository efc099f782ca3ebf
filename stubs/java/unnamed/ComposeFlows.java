// Stand-in for Compose's collectAsState and foundation's verticalScroll (nothing scrolls here).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeFlows {
    /** A state that follows the flow (a kotlinx Flow, or the app's FlowSource) for as long as this call stays in the composition. */
    public static MutableStateHolder collectAsState(Object flow, UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == Slots.EMPTY) {
            state = StateHolders.mutableStateOf(flow instanceof StateFlow ? ((StateFlow) flow).getValue() : null);
            composer.updateRememberedValue(state);
        }
        MutableStateHolder holder = (MutableStateHolder) state;
        CoroutineScopes.launchedEffect((scope, continuation) -> (flow instanceof FlowSource ? ViewModelPartsKt.asFlow((FlowSource) flow) : (Flow) flow).collect(new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation completion) {
                holder.setValue(value);
                return Unit.INSTANCE;
            }
        }, (Continuation) continuation), composer, flow);
        return holder;
    }

    public static Object rememberScroll(UiComposer composer) {
        // Null here, unlike Compose's rememberScrollState, which gives a remembered ScrollState.
        return null;
    }

    public static UiModifier verticalScroll(UiModifier modifier, Object scrollState) {
        return modifier;
    }
}

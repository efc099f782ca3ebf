/*
 * Runs a suspending pointer-input gesture detector, chosen by the kind field, and casts the three
 * untyped constructor objects to whatever that detector needs. Kind 0 sets up drag detection. Its
 * start and drag callbacks share a mode reference, which starts as GestureTarget.Volume, a float
 * tracker, an Activity and an AudioManager, and the third object becomes the change callback.
 * Every other kind runs tap detection on a player, a counter and a press callback. Both paths
 * return the coroutine suspension marker when the detector suspends, and Unit otherwise.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;

    public PointerGestureHandler(boolean enabled, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object pointerScope, Object continuation) {
        PointerScope scope = (PointerScope) pointerScope;
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // onStart and onDrag get the same mode and tracker refs, so a value one of
                    // them writes is what the other reads. Each call to invoke makes fresh refs,
                    // so every detection run starts again from Volume and a zero tracker.
                    Ref.ObjectRef mode = new Ref.ObjectRef();
                    mode.element = GestureTarget.Volume;
                    Ref.FloatRef tracker = new Ref.FloatRef();
                    Activity activity = (Activity) first;
                    AudioManager manager = (AudioManager) second;
                    SelectionStateUpdater onStart = new SelectionStateUpdater(enabled, scope, mode, tracker, activity, manager);
                    UnaryCallback onChange = (UnaryCallback) third;
                    DragHandler onDrag = new DragHandler(tracker, scope, mode, activity, manager, onChange);
                    float slop = GestureDefaults.SLOP;
                    SimpleLambda onEnd = new SimpleLambda(27);
                    SimpleLambda onCancel = new SimpleLambda(28);
                    Object outcome = GestureSupport.detectGestures(scope, new DragGestureCallbacks(onStart, onDrag, onEnd, onCancel, null, 1), continuation);
                    // A result other than the suspension marker is turned into Unit. The caller
                    // therefore sees only the marker, which lets the coroutine resume later, or
                    // Unit.
                    if (outcome != suspended) {
                        outcome = unit;
                    }
                    return outcome == suspended ? outcome : unit;
                }
            default:
                {
                    // Tap detection: first is the player (a double tap seeks it), second the counter, and third the
                    // press callback.
                    PlaybackPlayer player = (PlaybackPlayer) first;
                    IntState counter = (IntState) second;
                    // The handler gets the enabled flag and the pointer scope with the player and
                    // counter. The same counter also goes into the PairLambda that wraps the press
                    // callback, so both see one shared state.
                    ActionLambda handler = new ActionLambda(enabled, scope, player, counter);
                    Action callback = (Action) third;
                    Object outcome = Gestures.detectTaps(scope, handler, null, new PairLambda(callback, counter, 28), continuation, 6);
                    return outcome == suspended ? outcome : unit;
                }
        }
    }
}

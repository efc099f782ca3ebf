package unnamed;

import android.app.Activity;
import android.media.AudioManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer handler whose behavior is chosen by kind. First, second and third are cast to whatever
 * types that kind needs.
 */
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
    public final Object invoke(PointerScope scope, ContinuationRef continuation) {
        int kind = this.kind;
        Object unit = NoResult.INSTANCE;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // The drag mode starts as Volume. First must be the Activity, second the
                    // AudioManager, and third the change callback.
                    ModeHolder mode = new ModeHolder();
                    mode.current = GestureTarget.Volume;
                    DragTracker tracker = new DragTracker();
                    Activity activity = (Activity) first;
                    AudioManager manager = (AudioManager) second;
                    DragStartHandler onStart = new DragStartHandler(enabled, scope, mode, tracker, activity, manager);
                    Callback1 onChange = (Callback1) third;
                    DragHandler onDrag = new DragHandler(tracker, scope, mode, activity, manager, onChange);
                    float slop = GestureDefaults.SLOP;
                    SimpleLambda onEnd = new SimpleLambda(27);
                    SimpleLambda onCancel = new SimpleLambda(28);
                    Object outcome = GestureSupport.detectGestures(scope, new DragGestureCallbacks(onStart, onDrag, onEnd, onCancel, null, 1), continuation);
                    // Any result other than the suspend marker is reported as unit.
                    if (outcome != suspended) {
                        outcome = unit;
                    }
                    return outcome == suspended ? outcome : unit;
                }
            default:
                {
                    // Tap detection: first is the press state, second the counter, and third the
                    // press callback.
                    PressState press = (PressState) first;
                    IntState counter = (IntState) second;
                    TapHandler handler = new TapHandler(enabled, scope, press, counter);
                    PressCallback callback = (PressCallback) third;
                    Object outcome = TapGestures.detectTaps(scope, handler, null, new PairLambda(callback, counter, 28), continuation, 6);
                    return outcome == suspended ? outcome : unit;
                }
        }
    }
}

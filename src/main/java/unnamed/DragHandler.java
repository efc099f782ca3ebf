package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The player swipe's onDrag: the level that the drag start read (SelectionStateUpdater mode 1) follows the vertical move,
 * a whole height of the player from 0 to 1 (up raises it), and goes to the music stream's volume or the window's
 * brightness, whichever the start picked; then the change callback gets what was changed.
 */
public final class DragHandler implements Function2<Object, Object, Object> {
    private final Ref.FloatRef level;
    private final PointerScope scope;
    private final Ref.ObjectRef target;
    private final Activity activity;
    private final AudioManager manager;
    private final UnaryCallback onChange;

    public DragHandler(Ref.FloatRef level, PointerScope scope, Ref.ObjectRef target, Activity activity, AudioManager manager, UnaryCallback onChange) {
        this.level = level;
        this.scope = scope;
        this.target = target;
        this.activity = activity;
        this.manager = manager;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object change, Object dragAmount) {
        // The height is the low 32 bits of the size, the move's y the low 32 bits of the offset.
        int height = (int) ((PointerInputNode) scope).boundsSize;
        float dy = Float.intBitsToFloat((int) ((PackedOffset) dragAmount).packedValue);
        // Example: level 0.5, height 400, a drag up of 100 px (dy -100) gives 0.5 + 100/400 =
        // 0.75. The result is clamped to 0..1, and a zero height counts as 1, so it never divides
        // by zero.
        float value = Math.max(0f, Math.min(1f, level.element - dy / Math.max(height, 1)));
        level.element = value;
        boolean volume = target.element == GestureTarget.Volume;
        if (volume) {
            // The level is scaled to the stream's steps and rounded: with 15 steps, 0.75 gives
            // 11.25, so 11. Flags 0 set the volume without showing the system volume panel.
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(value * manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
        } else if (activity != null && activity.getWindow() != null) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A screenBrightness from 0 to 1 overrides the system brightness for this window only.
            attributes.screenBrightness = value;
            window.setAttributes(attributes);
        }
        // The callback runs after the change, with the target that was changed and the clamped
        // level.
        onChange.invoke(new SwipeChange(volume, value));
        return Unit.INSTANCE;
    }
}

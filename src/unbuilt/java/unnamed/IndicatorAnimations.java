/*
 * Chooses how an indicator moves to a new value, based on which interaction has just started or
 * ended. A new press, drag, hover or focus uses snapSpec with duration 120. An ending press, drag
 * or focus uses slowSpec with duration 150, and an ending hover uses fastSpec with duration 120.
 * Every other case jumps to the value without animating.
 */
package unnamed;

public abstract class IndicatorAnimations {
    public static final TimedSpec snapSpec;
    public static final TimedSpec slowSpec;
    public static final TimedSpec fastSpec;

    static {
        CubicEasing currentT = new CubicEasing(0.4f, 0.0f, 0.6f, 1.0f);
        snapSpec = new TimedSpec(120, EasingCurves.DEFAULT);
        slowSpec = new TimedSpec(150, currentT);
        fastSpec = new TimedSpec(120, currentT);
    }

    public static final Object
            animateIndicator(AnimatedValue animatable, float targetValue, UserInteraction oldVal, UserInteraction newVal, ResumeTarget continuation) {
        TimedSpec animationSpec;
        // A new interaction takes priority. oldVal is consulted only when newVal is null.
        if (newVal != null) {
            animationSpec = newVal instanceof PressedState
                    || (newVal instanceof DraggedState)
                    || (newVal instanceof HoveredState)
                    || (newVal instanceof FocusedState) ? snapSpec : null;
        } else if (oldVal != null) {
            animationSpec = oldVal instanceof PressedState
                    || (oldVal instanceof DraggedState) ? slowSpec :
                    oldVal instanceof HoveredState ? fastSpec :
                    oldVal instanceof FocusedState ? slowSpec : null;
        } else {
            animationSpec = null;
        }
        if (animationSpec != null) {
            Object result = AnimatedValue.animateTo(animatable, new DpBox(targetValue), animationSpec, continuation, 12);
            // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other
            // result completes with Unit.
            return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
        }
        Object result = animatable.snapTo(continuation, new DpBox(targetValue));
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}

// Stand-in name for Compose animation's AnimationState.copy(value = ...).
package unnamed;

public final class AnimStates {
    public static AnimState copyWithValue(AnimState state, float value) {
        // Times reset, unlike Compose's copy.
        return new AnimState(state.converter, value, state.velocity, 0L, 0L, state.isRunning);
    }
}

// Stand-in for Compose animation's AnimationState: its value state and whether it runs.
package unnamed;

public final class AnimState {
    public final VectorConverters.Converter converter;
    public final StateRef valueState;
    public final AnimVector velocity;
    public boolean isRunning;

    public AnimState(VectorConverters.Converter converter, Object value, AnimVector velocity, int mask) {
        this.converter = converter;
        this.valueState = StateHolders.mutableStateOf(value);
        this.velocity = velocity;
    }

    /**
     * This stub drops lastFrameTime and finishedTime, which Compose's AnimationState keeps as
     * properties.
     */
    public AnimState(VectorConverters.Converter converter, Object value, AnimVector velocity, long lastFrameTime, long finishedTime, boolean isRunning) {
        this(converter, value, velocity, 0);
        this.isRunning = isRunning;
    }
}

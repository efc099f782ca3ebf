/*
 * Returns moved minus an offset. The offset is velocityItem - |delta| when |delta| lies in
 * (0.7·velocityItem, velocityItem], and 0.3·velocityItem otherwise.
 */
package unnamed;

public final class ThresholdDecay implements DecayFunction {
    @Override
    public final float decayOffset(float moved, float delta, float velocityItem) {
        float abs = Math.abs(moved + delta - moved);
        float fallback = (0.3f * velocityItem) - (0.0f * abs);
        // Example: moved 0 and velocityItem 10 give -2 for delta 8, but -3 for delta 5, because 5
        // is not above 7.
        return moved - ((abs <= velocityItem) && velocityItem - fallback < abs ? velocityItem - abs : fallback);
    }
}

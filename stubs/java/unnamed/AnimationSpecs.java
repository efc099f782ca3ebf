// Stand-in name for Compose animation's spring(...) spec factory.
package unnamed;

public final class AnimationSpecs {
    public static Object spring(float dampingRatio, float stiffness, float visibilityThreshold, int mask) {
        return new float[] {dampingRatio, stiffness, visibilityThreshold};
    }
}

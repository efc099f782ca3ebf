// Stand-in for Compose animation's Animatable.
package unnamed;

public class AnimatedValue {
    public float value;
}

// Stand-in for Compose animation's fadeIn and fadeOut (nothing animates here).
package unnamed;

public final class Transitions {
    public static Object fadeIn(Object spec, int defaults) {
        // Gives null in this stub, whereas Compose's fadeIn and fadeOut return transitions.
        return null;
    }

    public static Object fadeOut(Object spec, int defaults) {
        return null;
    }
}

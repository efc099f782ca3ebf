// Stand-in name for the Kotlin stdlib's KotlinNothingValueException throw after a call that returns Nothing.
package unnamed;

public final class Unreachable {
    public static void throwNothing() {
        // Throws IllegalStateException here; Kotlin throws KotlinNothingValueException.
        throw new IllegalStateException("a Nothing-returning call returned");
    }
}

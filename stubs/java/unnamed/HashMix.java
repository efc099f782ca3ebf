// Stand-in for the outlined hash step of Kotlin data classes' hashCode: (hash + value.hashCode()) * factor.
package unnamed;

public final class HashMix {
    public static int combine(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }
}

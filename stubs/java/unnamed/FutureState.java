// Stand-in for Guava's AbstractFuture, a type of Throwables' AtomicHelper methods (nothing in the build uses them).
package unnamed;

public final class FutureState {
}

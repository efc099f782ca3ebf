// Stand-in for Kotlin's KClass as a Java class reference.
package unnamed;

public final class KClassRef {
    public final Class<?> jClass;

    KClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}

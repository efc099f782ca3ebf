// Stand-in for kotlinx.serialization's PolymorphicSerializer: its base class.
package unnamed;

public final class PolymorphicHolder {
    public final kotlin.reflect.KClass baseClass;

    public PolymorphicHolder(kotlin.reflect.KClass baseClass) {
        this.baseClass = baseClass;
    }
}

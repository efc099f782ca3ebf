// Stand-in for kotlinx.serialization's ContextDescriptor: a descriptor with the class it was made for.
package unnamed;

public final class DescriptorWithContext {
    public final kotlinx.serialization.descriptors.SerialDescriptor original;
    public final kotlin.reflect.KClass kClass;

    public DescriptorWithContext(kotlinx.serialization.descriptors.SerialDescriptor original, kotlin.reflect.KClass kClass) {
        this.original = original;
        this.kClass = kClass;
    }
}

// Stand-in name for kotlinx.serialization's descriptor builder and descriptor hash, handing on to the builder.
package unnamed;

public final class DescriptorUtils {
    public static kotlinx.serialization.descriptors.SerialDescriptor buildDescriptor(String serialName, kotlinx.serialization.descriptors.SerialKind kind,
            kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters, kotlin.jvm.functions.Function1 builder) {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }

    /**
     * Leaves out element names and kinds, which kotlinx.serialization also hashes.
     */
    public static int computeHash(InnerSerialDescriptor descriptor, Object[] typeParams) {
        return descriptor.serialName.hashCode() * 31 + java.util.Arrays.hashCode(typeParams);
    }
}

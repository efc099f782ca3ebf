// Stand-in name for kotlinx.serialization's throwMissingFieldException as generated deserializers call it, handing on to it.
package unnamed;

public final class IconHelpers {
    public static void throwMissingFields(int seen, int goldenMask, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}

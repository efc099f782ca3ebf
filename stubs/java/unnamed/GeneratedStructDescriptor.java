// Stand-in name for kotlinx.serialization's PluginGeneratedSerialDescriptor, handing on to it.
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GeneratedStructDescriptor extends PluginGeneratedSerialDescriptor implements SerialType {
    public GeneratedStructDescriptor(String serialName, StructSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}

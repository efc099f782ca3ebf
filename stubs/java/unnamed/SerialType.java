// Stand-in name for kotlinx.serialization's SerialDescriptor as an array element type.
package unnamed;

public interface SerialType extends kotlinx.serialization.descriptors.SerialDescriptor {
}

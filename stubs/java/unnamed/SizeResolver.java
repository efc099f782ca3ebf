// Stand-in for a Compose size-dependent value: a size state and a mapper of packed sizes.
package unnamed;

public final class SizeResolver {
    public StateHolder size;
    public Mapper mapper;

    public interface Mapper {
        Object map(long packedSize);
    }
}

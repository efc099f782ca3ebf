// Stand-in for Tink's PrimitiveWrapper: the primitive class it wraps.
package unnamed;

public interface WrapperSpec {
    Class<?> inputPrimitiveClass();
}

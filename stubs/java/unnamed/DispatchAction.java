// Stand-in for a kotlinx.serialization descriptor-builder lambda (kind 15: the polymorphic descriptor's elements).
package unnamed;

public final class DispatchAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object value;

    public DispatchAction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object builder) {
        // No elements are added here, but the polymorphic descriptor's builder adds type and
        // value.
        return kotlin.Unit.INSTANCE;
    }
}

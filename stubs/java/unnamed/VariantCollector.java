// Stand-in for kotlinx.coroutines' flow collectors made by the flow operators (by kind); a plain collector takes the values.
package unnamed;

public final class VariantCollector implements ExceptionHandler {
    public final int kind;
    public final Object first;
    public final Object second;
    public final java.util.List<Object> values = new java.util.ArrayList<>();

    public VariantCollector(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public VariantCollector(int kind, Object first, Object second, boolean flag) {
        this(kind, first, second);
    }

    @Override
    public Object emit(Object value, Object continuation) {
        values.add(value);
        return kotlin.Unit.INSTANCE;
    }
}

// Stand-in name for kotlinx.coroutines' FlowCollector with the continuation passed explicitly.
package unnamed;

public interface ExceptionHandler {
    Object emit(Object value, Object continuation);
}

/*
 * Thin CompositeOperation subclass that passes one source and its filter steps straight to the
 * parent constructor.
 */
package unnamed;

public final class ChainedOperation extends CompositeOperation {
    public ChainedOperation(OperationSource op, FilterStep[] filters) {
        super(op, filters);
    }
}

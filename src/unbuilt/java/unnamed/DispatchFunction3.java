/*
 * Two-argument function with thirteen branches chosen by variant. These include boolean
 * passthrough, null checks, a comparator on an order metric, coroutine context folding steps, an
 * event hand-off and several Composer renders. Each case casts its arguments to the types it
 * expects, so callers must pair a variant with matching argument types or get a
 * ClassCastException.
 */
package unnamed;

public final class DispatchFunction3 implements SuspendBlock {
    public final int variant;

    public DispatchFunction3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (this.variant) {
            case 0:
                // Returns left; right is only unboxed, which throws if it is null.
                Boolean value = (Boolean) left;
                ((Boolean) right).booleanValue();
                return value;
            case 1:
                // Two nulls return null; any other pair runs TextClassifierHelper.fail before null
                // is returned.
                if (left == null && right == null) {
                    return null;
                }
                TextClassifierHelper.fail();
                return null;
            case 2:
                // Returns the first non-null argument, or null when both are null.
                return left == null ? right : left;
            case 3:
                ItemInfo first = (ItemInfo) left;
                ItemInfo second = (ItemInfo) right;
                Metrics metrics = first.metrics;
                MetricKey key = MetricKeys.orderKey;
                Object firstOrder = metrics.values.get(key);
                // A missing order counts as 0, so order 2 against a missing order compares as 1.
                if (firstOrder == null) {
                    firstOrder = Float.valueOf(0.0f);
                }
                float leftValue = ((Number) firstOrder).floatValue();
                Object secondOrder = second.metrics.values.get(key);
                if (secondOrder == null) {
                    secondOrder = Float.valueOf(0.0f);
                }
                return Float.compare(leftValue, ((Number) secondOrder).floatValue());
            case 4:
                Composer composer = (Composer) left;
                ((Integer) right).intValue();
                ContentHost.render(Ints.changedFlags(1), composer);
                return Unit.INSTANCE;
            case 5:
                // Only right is used; left is ignored.
                return ((SheetHost) right).state.currentValue.getValue();
            case 6:
                ComposeScope scope = (ComposeScope) right;
                // Bounds.create gets the position and whether the orientation is vertical.
                return Bounds.create(scope.position.floatValue(), scope.orientation.getValue() == PointerDragState.Vertical);
            case 7:
                CoroutineContext element = (CoroutineContext) right;
                // Counts ContextElement entries. A non-Integer left starts at 1, so the first
                // element gives 2. A left of 0 returns the element itself. Entries that are not
                // ContextElements pass left through unchanged.
                if (element instanceof ContextElement) {
                    Integer count = left instanceof Integer ? (Integer) left : null;
                    int countValue = count != null ? count.intValue() : 1;
                    if (countValue == 0) {
                        return element;
                    }
                    return countValue + 1;
                } else {
                    return left;
                }
            case 8:
                CoroutineContext found = (CoroutineContext) right;
                // Keeps the entry only if it is a ContextElement, else returns null.
                return found instanceof ContextElement ? (ContextElement) found : null;
            case 9:
                ContextStack stack = (ContextStack) left;
                CoroutineContext entry = (CoroutineContext) right;
                if (entry instanceof ContextElement) {
                    ContextElement contextElement = (ContextElement) entry;
                    ContextChain context = stack.context;
                    Object[] values = stack.values;
                    int index = stack.index;
                    // Pushes one element with the value its thread context had. values and elements
                    // share index, which advances once, so both arrays need room for every push.
                    values[index] = contextElement.updateThreadContext(context);
                    ContextElement[] elements = stack.elements;
                    stack.index = index + 1;
                    elements[index] = contextElement;
                }
                return stack;
            case 10:
                Unit unit = (Unit) right;
                // right is only cast to check its type; left goes to Events.listener.
                Events.listener.accept(left);
                return Unit.INSTANCE;
            case 11:
                Composer composer2 = (Composer) left;
                ((Integer) right).intValue();
                Composables.render(Ints.changedFlags(1), composer2);
                return Unit.INSTANCE;
            // Any variant above 11 behaves as variant 11.
            default:
                Composer composer3 = (Composer) left;
                ((Integer) right).intValue();
                Composables.render(Ints.changedFlags(1), composer3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument is ignored; only variant is kept.
     */
    public DispatchFunction3(int ignored, int variant) {
        this.variant = variant;
    }
}

// Stand-in for the flow collector that keeps the last values in three refs (TaskContinuation kind 0).
package unnamed;

import kotlin.jvm.internal.Ref;

public final class RefCollector implements ExceptionHandler {
    public final Ref.ObjectRef first;
    public final Ref.ObjectRef second;
    public final Ref.ObjectRef third;
    public final StateCollector owner;
    public final int kind;

    public RefCollector(Ref.ObjectRef first, Ref.ObjectRef second, Ref.ObjectRef third, StateCollector owner, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Object continuation) {
        third.element = second.element;
        second.element = first.element;
        first.element = value;
        return kotlin.Unit.INSTANCE;
    }
}

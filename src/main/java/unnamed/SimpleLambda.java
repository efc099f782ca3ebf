package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The player swipe's onDragEnd (kind 27) and onDragCancel (kind 28): nothing to do, the level stays where the drag left it. */
public final class SimpleLambda implements Function0<Object> {
    private final int kind;

    public SimpleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

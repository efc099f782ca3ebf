// Stand-in for AndroidX DataStore's edit { } wrapper: hands the mutable preferences to the edit and keeps them.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class UpdateBlock implements Function2 {
    public final Function2 transform;
    public final int kind;

    public UpdateBlock(Function2 transform, Continuation completion, int kind) {
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        Object result = transform.invoke(preferences, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : preferences;
    }
}

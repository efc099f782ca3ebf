package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** ChannelPreferences.writeEntry's edit (kind 1): the watch progress lines are stored as given. */
public final class WriteRequest implements Function2 {
    public final int kind;
    public final String value;

    public WriteRequest(int kind, String value, Continuation completion) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        ((MutablePreferences) preferences).set(ChannelPreferences.watchProgressKey, value);
        return Unit.INSTANCE;
    }
}

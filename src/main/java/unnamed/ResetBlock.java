package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Clear history's edit of the app's DataStore (kind 1): the recent channels and the watch progress go. */
public final class ResetBlock implements Function2 {
    public final int arity;
    public final int kind;

    public ResetBlock(int arity, Continuation completion, int kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        MutablePreferences values = (MutablePreferences) preferences;
        // Only the recent channels and the watch progress go; favourites and other keys stay. A
        // key that is already missing stays missing.
        values.remove(ChannelPreferences.recentChannelsKey);
        values.remove(ChannelPreferences.watchProgressKey);
        return Unit.INSTANCE;
    }
}

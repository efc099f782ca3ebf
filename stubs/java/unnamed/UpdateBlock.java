// Stand-in for DataStore's edit { } wrapper lambda handing the preferences to a transform.
package unnamed;

public final class UpdateBlock implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 transform;
    public final int kind;

    public UpdateBlock(kotlin.jvm.functions.Function2 transform, kotlin.coroutines.Continuation completion, int kind) {
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        return transform.invoke(preferences, continuation);
    }
}

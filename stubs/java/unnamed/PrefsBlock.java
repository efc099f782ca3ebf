// Stand-in for the suspend lambda that writes the seeded settings (kind 17 of its merged class).
package unnamed;

public final class PrefsBlock implements kotlin.jvm.functions.Function2 {
    public final Object settings;
    public final Object snapshot;
    public final int kind;

    public PrefsBlock(Object settings, Object snapshot, kotlin.coroutines.Continuation completion, int kind) {
        this.settings = settings;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}

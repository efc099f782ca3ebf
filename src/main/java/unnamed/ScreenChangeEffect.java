package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes Throwables.ScreenOrientationLock (mode 0 after its early return without an Activity, mode 1 after its body). */
public final class ScreenChangeEffect implements Function2<Object, Object, Object> {
    private final int changed;
    private final int mode;
    private final boolean landscape;

    public ScreenChangeEffect(int changed, int mode, boolean landscape) {
        this.changed = changed;
        this.mode = mode;
        this.landscape = landscape;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Both modes restart the same call with the same landscape flag; mode only tells the two
        // restart points apart.
        Throwables.ScreenOrientationLock(landscape, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

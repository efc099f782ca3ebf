package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A string resource as a composable: mode 0 a type chip's label, mode 1 a field's error, mode 2 a field's label. */
public final class HostTypeLabel implements Function2<Object, Object, Object> {
    public final int labelRes;
    public final int mode;

    public HostTypeLabel(int labelRes, int mode) {
        this.labelRes = labelRes;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composerArgument, Object changed) {
        UiComposer composer = (UiComposer) composerArgument;
        // Only mode 1, a field's error, takes the error colour. Modes 0 and 2 pass 0L as the
        // colour.
        TextHelpers.text(StringRes.string(labelRes, composer), null, mode == 1 ? AppColors.error : 0L, 0L, 0L, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}

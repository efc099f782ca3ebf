/*
 * Reruns one bitmap subtitle through Strings.BitmapWallpaper with the captured cue, width and
 * height and the saved changed bits with bit 0 set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a bitmap subtitle. */
public final class LogoLambda implements Function2<Object, Object, Object> {
    private final LogoHolder cue;
    /**
     * ListContentLambda passes 1.0 for both width and height.
     */
    private final float width;
    private final float height;
    private final int changed;
    private final int mode;

    public LogoLambda(LogoHolder cue, float width, float height, int changed, int mode) {
        this.cue = cue;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Strings.BitmapWallpaper(cue, width, height, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

// Stand-in for Compose UI's Painter: a drawable resource or a bitmap, named for the outline.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class PainterRef {
    public final String name;
    public final Bitmap bitmap;

    PainterRef(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    /** painterResource: the drawable's entry name stands for the picture. */
    public static PainterRef resource(int id, UiComposer composer) {
        return new PainterRef(((Context) composer.consume(AndroidLocals.context)).getResources().getResourceEntryName(id), null);
    }
}

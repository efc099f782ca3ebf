// Stand-in for Compose UI's ImageBitmap over an Android bitmap.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapState {
    public final Bitmap bitmap;

    public BitmapState(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

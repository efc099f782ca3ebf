// Stand-in for Media3's Cue: a subtitle, as text or as a bitmap with its placement (unset values are -Float.MAX_VALUE).
package unnamed;

import android.graphics.Bitmap;

public final class LogoHolder {
    public CharSequence text;
    public Bitmap bitmap;
    public float size = -3.4028235E38F;
    public float bitmapHeight = -3.4028235E38F;
    public float position = -3.4028235E38F;
    public float line = -3.4028235E38F;
    public int lineType;
    public int positionAnchor;
    public int lineAnchor;
}

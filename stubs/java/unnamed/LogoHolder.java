// Stand-in for Media3's Cue: a subtitle, as text or as a bitmap with its placement (unset values are -Float.MAX_VALUE).
package unnamed;

import android.graphics.Bitmap;

public final class LogoHolder {
    public CharSequence text;
    public Bitmap bitmap;
    public float size = -Float.MAX_VALUE;
    public float bitmapHeight = -Float.MAX_VALUE;
    public float position = -Float.MAX_VALUE;
    public float line = -Float.MAX_VALUE;
    public int lineType;
    public int positionAnchor;
    public int lineAnchor;
}

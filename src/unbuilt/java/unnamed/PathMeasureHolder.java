/*
 * Creates two fresh paths and one path measure wrapper once, in the constructor, and holds them in
 * final fields.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {
    public final PathHandle pathFrom;
    public final MeasureHandle pathMeasure;
    public final PathHandle pathTo;

    public PathMeasureHolder() {
        this.pathFrom = PathLib.newPath();
        this.pathMeasure = new MeasureHandle(new PathMeasure());
        this.pathTo = PathLib.newPath();
    }
}

package unnamed;

import android.graphics.PathMeasure;

/**
 * Each holder owns two fresh paths and one measurer, created together.
 */
public final class PathMeasureHolder {
    public final PathHandle pathFrom;
    public final MeasureHandle pathMeasure;
    public final PathHandle pathTo;

    public PathMeasureHolder() {
        PathHandle pc1 = PathLib.newPath();
        MeasureHandle qc1 = new MeasureHandle(new PathMeasure());
        PathHandle pc2 = PathLib.newPath();
        this.pathFrom = pc1;
        this.pathMeasure = qc1;
        this.pathTo = pc2;
    }
}

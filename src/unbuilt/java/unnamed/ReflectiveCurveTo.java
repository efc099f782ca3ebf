/*
 * Path command value that holds two points, (x1,y1) and (x2,y2), and passes 2 to the PathCommand
 * constructor. equals compares each coordinate with Float.compare, so NaN equals NaN and 0.0f
 * differs from -0.0f, consistent with the Float.hashCode used in hashCode. hashCode chains x1, y1
 * and x2 through hashFloat with multiplier 31 and adds Float.hashCode(y2). toString lists all four
 * coordinates.
 */
package unnamed;

public final class ReflectiveCurveTo extends PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReflectiveCurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y2) +
                StringConcat.hashFloat(this.x2, StringConcat.hashFloat(this.y1,
                        Float.hashCode(this.x1) * 31, 31
                ), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo other = (ReflectiveCurveTo) obj;
        if (Float.compare(this.x1, other.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, other.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, other.x2) != 0) {
            return false;
        }
        if (Float.compare(this.y2, other.y2) != 0) {
            return false;
        }
        return true;
    }
}

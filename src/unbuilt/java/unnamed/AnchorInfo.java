/*
 * Immutable value made of a direction, an offset and a selectable id, with equality, hashing and
 * text form all derived from those three fields.
 */
package unnamed;

public final class AnchorInfo {
    public final Direction direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(Direction direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) other;
        // Directions are compared by identity, not by equals.
        if (this.direction != anchorInfo.direction) {
            return false;
        }
        if (this.offset != anchorInfo.offset) {
            return false;
        }
        return this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // Adds the selectableId hash to HashUtils.combine of offset and 31 times the direction
        // hash; every input is a field that equals checks, so equal objects hash alike.
        return Long.hashCode(this.selectableId) + HashUtils.combine(this.offset, this.direction.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        Direction direction = this.direction;
        int offset = this.offset;
        long selectableId = this.selectableId;
        StringBuilder sb = new StringBuilder();
        sb.append("AnchorInfo(direction=");
        sb.append(direction);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", selectableId=");
        sb.append(selectableId);
        sb.append(")");
        return sb.toString();
    }
}

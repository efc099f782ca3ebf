/*
 * A table-of-contents frame carrying the CTOC id, an element id, ordered and top-level flags,
 * child element ids and nested frames. Equality compares all of these, while the hash uses only
 * the two flags and the element id.
 */
package unnamed;

import java.util.Arrays;

public final class TableOfContentsFrame extends Frame {
    public final boolean isTopLevel;
    public final String[] childElementIds;
    public final String elementId;

    public final Frame[] subFrames;
    public final boolean isOrdered;

    public TableOfContentsFrame(String elementId, boolean isOrdered, boolean isTopLevel, String[] childElementIds, Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // Only the exact same class matches, and both arrays are compared element by element.
            if (object != null && TableOfContentsFrame.class == object.getClass()) {
                TableOfContentsFrame other = (TableOfContentsFrame) object;
                if (isOrdered == other.isOrdered && isTopLevel == other.isTopLevel && elementId.equals(other.elementId)
                        && Arrays.equals(childElementIds, other.childElementIds) && Arrays.equals(subFrames, other.subFrames)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal frames agree on both flags and element id, so leaving the arrays out keeps the
        // hash consistent; ordered and not top-level gives 528 then 16368, and the result is
        // 507408 plus the id's hash.
        int n = 527 + (isOrdered ? 1 : 0);
        n = n * 31 + (isTopLevel ? 1 : 0);
        return n * 31 + elementId.hashCode();
    }
}

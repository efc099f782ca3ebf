/*
 * A value type built entirely from constants. equals returns true for any two AttachedOptions.
 * toString reports alwaysMinimize=false with Alignments.DEFAULT for both alignments. hashCode
 * mixes only fixed values, so every instance hashes alike.
 */
package unnamed;

public final class AttachedOptions {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AttachedOptions)) {
            return false;
        }
        AlignmentValue alignment = Alignments.DEFAULT;
        return alignment.equals(alignment) && alignment.equals(alignment);
    }

    @Override
    public final String toString() {
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + Alignments.DEFAULT + ", expandedAlignment=" + Alignments.DEFAULT + ")";
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + StringConcat.hashFloat(-1.0f, Boolean.hashCode(false) * 31, 31);
    }
}

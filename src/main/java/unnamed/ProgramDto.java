/*
 * A serializable programme entry with title, description, start and end strings, built from a
 * presence bit mask. Equality, hashing and text all use the four strings.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProgramDto {
    public static final ProgramDtoCompanion Companion = new ProgramDtoCompanion();
    public final String end;
    public final String start;
    public final String title;
    public final String description;

    /**
     * Each mask bit says whether a field was supplied: 1 title, 2 description, 4 start, 8 end; a
     * cleared bit gives an empty string, so mask 5 keeps title and start only.
     */
    public ProgramDto(int mask, String title, String description, String start, String end) {
        if ((mask & 1) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 2) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        if ((mask & 4) == 0) {
            this.start = "";
        } else {
            this.start = start;
        }
        if ((mask & 8) == 0) {
            this.end = "";
        } else {
            this.end = end;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProgramDto)) {
            return false;
        }
        ProgramDto programDto = (ProgramDto) object;
        if (!Strings.objectsEqual(this.title, programDto.title)) {
            return false;
        }
        if (!Strings.objectsEqual(this.description, programDto.description)) {
            return false;
        }
        if (!Strings.objectsEqual(this.start, programDto.start)) {
            return false;
        }
        return Strings.objectsEqual(this.end, programDto.end);
    }

    @Override
    public final int hashCode() {
        // Title, description, start and end are mixed in that order with multiplier 31.
        return this.end.hashCode() + HashMix.combine(HashMix.combine(this.title.hashCode() * 31, 31, this.description), 31, this.start);
    }

    @Override
    public final String toString() {
        return "ProgramDto(title=" + this.title + ", description=" + this.description + ", start=" + this.start + ", end=" + this.end + ")";
    }
}

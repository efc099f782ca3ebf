/*
 * Holds one catalog entry decoded through kotlinx.serialization, with text fields as Strings and
 * loosely typed fields kept as JsonValue. The constructor fills in defaults for fields absent from
 * the input, and equals, hashCode and toString cover all eleven fields in declaration order, so a
 * field added later must be added to all four.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class ContentItemDto {
    public final JsonValue id;
    public final String name;
    public final String logo;
    public final String category;
    public final String url;
    public final String contentType;
    public final JsonValue rating;
    public final JsonValue added;
    public final JsonValue plot;
    public final JsonValue genre;
    public final JsonValue releaseDate;
    public static final ContentItemDtoCompanion Companion = new ContentItemDtoCompanion();

    /**
     * Two items are equal only when every field matches under Strings.objectsEqual, compared from
     * id through releaseDate, so two null JsonValue fields count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentItemDto)) {
            return false;
        }
        ContentItemDto other = (ContentItemDto) obj;
        return Strings.objectsEqual(this.id, other.id) && Strings.objectsEqual(this.name, other.name) && Strings.objectsEqual(this.logo, other.logo) && Strings.objectsEqual(this.category, other.category) && Strings.objectsEqual(this.url, other.url) && Strings.objectsEqual(this.contentType, other.contentType) && Strings.objectsEqual(this.rating, other.rating) && Strings.objectsEqual(this.added, other.added) && Strings.objectsEqual(this.plot, other.plot) && Strings.objectsEqual(this.genre, other.genre) && Strings.objectsEqual(this.releaseDate, other.releaseDate);
    }

    /**
     * The hash starts from id's hash (0 when null) times 31, then HashMix.combine folds in the
     * five strings from name to contentType in order. Each later JsonValue is added, with null
     * counting as 0, and the sum is multiplied by 31, except releaseDate, which is added last
     * without a multiply.
     */
    @Override
    public final int hashCode() {
        JsonValue id = this.id;
        int hashCode = HashMix.combine(HashMix.combine(HashMix.combine(HashMix.combine(HashMix.combine((id == null ? 0 : id.hashCode()) * 31, 31, this.name), 31, this.logo), 31, this.category), 31, this.url), 31, this.contentType);
        JsonValue rating = this.rating;
        int hashCode2 = (hashCode + (rating == null ? 0 : rating.hashCode())) * 31;
        JsonValue added = this.added;
        int hashCode3 = (hashCode2 + (added == null ? 0 : added.hashCode())) * 31;
        JsonValue plot = this.plot;
        int hashCode4 = (hashCode3 + (plot == null ? 0 : plot.hashCode())) * 31;
        JsonValue genre = this.genre;
        int hashCode5 = (hashCode4 + (genre == null ? 0 : genre.hashCode())) * 31;
        JsonValue releaseDate = this.releaseDate;
        return hashCode5 + (releaseDate != null ? releaseDate.hashCode() : 0);
    }

    /**
     * Fields are read into locals, then appended in declaration order after their labels, giving
     * text of the form ContentItemDto(id=..., name=..., ..., releaseDate=...).
     */
    @Override
    public final String toString() {
        JsonValue idValue = this.id;
        String nameValue = this.name;
        String logoValue = this.logo;
        String categoryValue = this.category;
        String urlValue = this.url;
        String contentTypeValue = this.contentType;
        JsonValue ratingValue = this.rating;
        JsonValue addedValue = this.added;
        JsonValue plotValue = this.plot;
        JsonValue genreValue = this.genre;
        JsonValue releaseDateValue = this.releaseDate;
        StringBuilder sb = new StringBuilder("ContentItemDto(id=");
        sb.append(idValue);
        sb.append(", name=");
        sb.append(nameValue);
        sb.append(", logo=");
        StringConcat.appendAll(sb, logoValue, ", category=", categoryValue, ", url=");
        StringConcat.appendAll(sb, urlValue, ", contentType=", contentTypeValue, ", rating=");
        sb.append(ratingValue);
        sb.append(", added=");
        sb.append(addedValue);
        sb.append(", plot=");
        sb.append(plotValue);
        sb.append(", genre=");
        sb.append(genreValue);
        sb.append(", releaseDate=");
        sb.append(releaseDateValue);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Each bit of seen marks whether the matching argument was present, bit 0 for id up to bit 10
     * for releaseDate; for a clear bit the argument is ignored and a default is stored. For
     * example seen = 35 (32 + 2 + 1) keeps id, name and contentType, stores "" in logo, category
     * and url, and leaves the five JsonValue fields null. A set bit keeps the argument as given,
     * even when it is null.
     */
    public ContentItemDto(int seen, JsonValue id, String name, String logo, String category, String url, String contentType, JsonValue rating, JsonValue added, JsonValue plot, JsonValue genre, JsonValue releaseDate) {

        if ((seen & 1) != 0) {
            this.id = id;
        } else {
            this.id = null;
        }
        if ((seen & 2) != 0) {
            this.name = name;
        } else {
            this.name = "";
        }
        if ((seen & 4) != 0) {
            this.logo = logo;
        } else {
            this.logo = "";
        }
        if ((seen & 8) != 0) {
            this.category = category;
        } else {
            this.category = "";
        }
        if ((seen & 16) != 0) {
            this.url = url;
        } else {
            this.url = "";
        }
        if ((seen & 32) != 0) {
            this.contentType = contentType;
        } else {
            // An item with no content type is treated as "live", unlike the other strings, which
            // fall back to "".
            this.contentType = "live";
        }
        if ((seen & 64) != 0) {
            this.rating = rating;
        } else {
            this.rating = null;
        }
        if ((seen & 128) != 0) {
            this.added = added;
        } else {
            this.added = null;
        }
        if ((seen & 256) != 0) {
            this.plot = plot;
        } else {
            this.plot = null;
        }
        if ((seen & 512) != 0) {
            this.genre = genre;
        } else {
            this.genre = null;
        }
        if ((seen & 1024) != 0) {
            this.releaseDate = releaseDate;
        } else {
            this.releaseDate = null;
        }
    }
}

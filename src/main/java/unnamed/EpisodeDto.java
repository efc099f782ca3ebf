package unnamed;

/**
 * One episode of the backend's series-info answer (serialized by EpisodeDtoSerializer). Bit n of seen marks field n as
 * present; a missing field is null, and a missing url is "".
 */
public final class EpisodeDto {
    public final JsonValue id;
    public final JsonValue name;
    public final JsonValue season;
    public final JsonValue episodeNum;
    public final JsonValue logo;
    public final String url;

    public EpisodeDto(int seen, JsonValue id, JsonValue name, JsonValue season, JsonValue episodeNum, JsonValue logo, String url) {
        // Example: seen 33 (bits 1 and 32) keeps only id and url; name, season, episodeNum and
        // logo become null.
        this.id = (seen & 1) != 0 ? id : null;
        this.name = (seen & 2) != 0 ? name : null;
        this.season = (seen & 4) != 0 ? season : null;
        this.episodeNum = (seen & 8) != 0 ? episodeNum : null;
        this.logo = (seen & 16) != 0 ? logo : null;
        // An absent url becomes "" rather than null, unlike the other fields.
        this.url = (seen & 32) != 0 ? url : "";
    }
}

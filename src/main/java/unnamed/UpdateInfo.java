package unnamed;

/** A newer app version the backend reports, with where to get it. */
public final class UpdateInfo {
    /**
     * Kept as text. Compare versions through VersionParser.parse, because as text "3.10" sorts
     * before "3.9".
     */
    public final String version;
    public final String url;

    public UpdateInfo(String version, String url) {
        this.version = version;
        this.url = url;
    }
}

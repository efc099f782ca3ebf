package unnamed;

/** An Xtream server and its account, as read from a pasted get.php link. */
public final class XtreamCredentials {
    /**
     * Final and set once from the parsed link; the three values can't change afterwards.
     */
    public final String serverUrl;
    public final String username;
    public final String password;

    public XtreamCredentials(String serverUrl, String username, String password) {
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
    }
}

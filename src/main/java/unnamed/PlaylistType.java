package unnamed;

/** How a playlist is added: an Xtream account or an M3U link. */
public enum PlaylistType {
    /**
     * Xtream matches XtreamLoginForm (server and login). M3u matches PlaylistLoginForm (one link).
     */
    Xtream,
    M3u
}

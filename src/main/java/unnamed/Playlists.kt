package unnamed

/** A playlist as Settings lists it: id, name, the provider account's expiry (ISO date or null) and its connections (or null). */
data class PlaylistEntry(@JvmField val id: String, @JvmField val name: String, @JvmField val expiresAt: String?, @JvmField val connections: Int?)

/** What the add-playlist form sends: an M3U playlist or an Xtream account. */
sealed interface LoginForm

/**
 * An M3U playlist: its display name and the link to the list.
 */
data class PlaylistLoginForm(@JvmField val playlistName: String, @JvmField val playlistUrl: String) : LoginForm

/**
 * An Xtream account: a display name, the server's URL and the login to it.
 */
data class XtreamLoginForm(
    @JvmField val accountName: String,
    @JvmField val serverUrl: String,
    @JvmField val username: String,
    @JvmField val password: String
) : LoginForm

/** Merged comparators; mode 7 orders the listed playlists by id (the order they were added in). */
class ComparatorLambdas(private val mode: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (mode) {
        // Both sides must be SourceItem. Any other mode throws rather than fall back to some
        // order.
        7 -> (first as SourceItem).itemId.compareTo((second as SourceItem).itemId)
        else -> throw IllegalStateException("no comparator $mode")
    }
}

/*
 * Each constant carries a title string resource, an optional icon resource and a visible flag.
 * entries wraps values() once, so its order is the declaration order, from Account to About.
 */
package unnamed;

import app.briteto.player.R;

/** The pages of the settings screen, in the order they are listed. */
public enum SettingsPage {
    /**
     * Account, Playlists and Language pass null as their icon; the last three each pass a
     * drawable.
     */
    Account(R.string.account_title, null, true),
    Playlists(R.string.playlists_management, null, true),
    Language(R.string.language, null, true),
    Playback(R.string.playback_history_title, R.drawable.ic_refresh, true),
    Parental(R.string.parental_control_title, R.drawable.ic_lock, true),
    About(R.string.about_app_title, R.drawable.ic_star, true);

    public static final EntryList entries = new EntryList(values());

    public final int titleRes;
    /**
     * Boxed as Integer so that null can mean no icon.
     */
    public final Integer iconRes;
    public final boolean visible;

    SettingsPage(int titleRes, Integer iconRes, boolean visible) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.visible = visible;
    }
}

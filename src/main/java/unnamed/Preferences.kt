package unnamed

import android.content.SharedPreferences

/** The catalog's string settings (the last and the selected playlist id); putting null removes the key. */
class Preferences(private val prefs: SharedPreferences) {
    /**
     * A missing key reads as null, the same as after putString(key, null).
     */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        val editor = prefs.edit()
        if (value == null) editor.remove(key) else editor.putString(key, value)
        // apply writes in the background; a read right after sees the new value in memory.
        editor.apply()
    }
}

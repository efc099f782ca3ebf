package unnamed

import android.content.SharedPreferences

/** The device's own prefs (nexus_* keys: token, device id, password, generated id); a null value removes the key. */
class PreferenceStore(val prefs: SharedPreferences) {
    fun put(key: String, value: String?) {
        val editor = prefs.edit()
        // A null value removes the key, so no key ever holds null. apply writes in the background
        // and reports no failure.
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }
}

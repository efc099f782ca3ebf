// Stand-in names for AndroidX security-crypto's EncryptedSharedPreferences, mapped onto the plain SharedPreferences it implements (no encryption here).
package unnamed

typealias Preferences = android.content.SharedPreferences

typealias StringPreferences = android.content.SharedPreferences

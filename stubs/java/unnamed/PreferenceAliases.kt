// Stand-in name for AndroidX security-crypto's EncryptedSharedPreferences, mapped onto the plain SharedPreferences it implements (no encryption here).
package unnamed

typealias StringPreferences = android.content.SharedPreferences

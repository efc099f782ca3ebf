// Stand-in for AndroidX DataStore's string preference key (stringPreferencesKey).
package unnamed;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}

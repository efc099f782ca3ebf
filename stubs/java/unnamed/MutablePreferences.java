// Stand-in for AndroidX DataStore's (Mutable)Preferences: string values by key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only strings by key name, whereas DataStore's Preferences also stores numbers, booleans
 * and string sets.
 */
public final class MutablePreferences {
    public final Map<String, String> values;

    public MutablePreferences(Map<String, String> values) {
        this.values = new LinkedHashMap<>(values);
    }

    public String get(PreferenceKey key) {
        return values.get(key.name);
    }

    public void set(PreferenceKey key, String value) {
        values.put(key.name, value);
    }

    public void remove(PreferenceKey key) {
        values.remove(key.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MutablePreferences && values.equals(((MutablePreferences) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}

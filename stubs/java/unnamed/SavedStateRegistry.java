// Stand-in for AndroidX SavedStateRegistry: providers write their state into the saved bundle, consumers read it back once.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SavedStateRegistry {
    private final Map<String, Function0<Bundle>> providers = new LinkedHashMap<>();
    private Bundle restored;

    /**
     * A repeated key replaces the provider; AndroidX throws IllegalArgumentException instead.
     */
    public void registerProvider(String key, Function0<Bundle> provider) {
        providers.put(key, provider);
    }

    /**
     * Gives null before any restore; AndroidX throws IllegalStateException there.
     */
    public Bundle consumeRestoredStateForKey(String key) {
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        return state;
    }

    void performRestore(Bundle saved) {
        restored = saved == null ? null : saved.getBundle("unnamed.SavedStateRegistry");
    }

    void performSave(Bundle out) {
        Bundle all = new Bundle();
        if (restored != null) {
            all.putAll(restored);
        }
        for (Map.Entry<String, Function0<Bundle>> entry : providers.entrySet()) {
            all.putBundle(entry.getKey(), entry.getValue().invoke());
        }
        if (!all.isEmpty()) {
            out.putBundle("unnamed.SavedStateRegistry", all);
        }
    }
}

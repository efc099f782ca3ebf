// Stand-in for AndroidX ViewModelStore: the view models of an owner by key, cleared when the owner ends for good.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelStore {
    private final Map<String, Object> models = new LinkedHashMap<>();

    public Object get(String key) {
        return models.get(key);
    }

    public void put(String key, Object model) {
        // A model replaced under the same key is not closed here; AndroidX clears the one it
        // displaces.
        models.put(key, model);
    }

    public void clear() {
        for (Object model : models.values()) {
            if (model instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) model).close();
                } catch (Exception ignored) {
                    // a model that fails to close is dropped all the same
                }
            }
        }
        models.clear();
    }
}

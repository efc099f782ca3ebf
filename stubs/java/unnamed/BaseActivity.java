// Stand-in for AndroidX ComponentActivity: an Activity that owns a lifecycle, a view-model store and saved state.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity implements SavedStateOwner, StoreOwner {
    private final Scope scope = new Scope(this);
    private final SavedStateRegistry savedState = new SavedStateRegistry();
    private ModelStore modelStore;
    private final List<BackPressedCallback> backCallbacks = new ArrayList<>();

    /** Told of a back press, newest first, until one handles it (OnBackPressedDispatcher). */
    public interface BackPressedCallback {
        boolean handleBack();
    }

    public void addBackCallback(BackPressedCallback callback) {
        backCallbacks.add(callback);
    }

    public void removeBackCallback(BackPressedCallback callback) {
        backCallbacks.remove(callback);
    }

    @Override
    public void onBackPressed() {
        for (int i = backCallbacks.size() - 1; i >= 0; i--) {
            if (backCallbacks.get(i).handleBack()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public Scope getScope() {
        return scope;
    }

    @Override
    public SavedStateRegistry savedStateRegistry() {
        return savedState;
    }

    /** Kept across a configuration change, like the AndroidX store. */
    @Override
    public ModelStore viewModelStore() {
        if (modelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            modelStore = kept instanceof ModelStore ? (ModelStore) kept : new ModelStore();
        }
        return modelStore;
    }

    /**
     * Returns null when viewModelStore() was not called since the activity was recreated, so a
     * store kept from before is dropped; AndroidX instead falls back to the last retained store
     * and wraps it in its own holder object.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return modelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState.performRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
        scope.moveTo(LifecyclePhase.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        scope.moveTo(LifecyclePhase.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scope.moveTo(LifecyclePhase.RESUMED);
    }

    @Override
    protected void onPause() {
        scope.moveTo(LifecyclePhase.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        scope.moveTo(LifecyclePhase.CREATED);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedState.performSave(outState);
    }

    @Override
    protected void onDestroy() {
        scope.moveTo(LifecyclePhase.DESTROYED);
        if (modelStore != null && !isChangingConfigurations()) {
            modelStore.clear();
        }
        super.onDestroy();
    }
}

// Stand-in: the androidx ComponentActivity under a renamed name: lifecycle, view-model store and saved-state owner.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class BaseActivity extends Activity implements LifecycleHost, ViewModelStoreOwner, SavedStateRegistryOwner {
    public final Callback2 lifecycle = new Callback2(this);
    public final SavedStateRegistryController savedState = SavedStateRegistryController.create(this);
    public ModelStore modelStore;

    public BaseActivity() {
        savedState.performAttach();
    }

    /** The store kept across a configuration change, or a new one. */
    public ModelStore getModelStore() {
        // Skips ComponentActivity's throw when called before the activity is attached.
        if (modelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            modelStore = kept instanceof ModelStore ? (ModelStore) kept : new ModelStore();
        }
        return modelStore;
    }

    @Override
    public ModelStore getViewModelStore() {
        return getModelStore();
    }

    @Override
    public Callback2 getLifecycle() {
        return lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedState.getSavedStateRegistry();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Returns null when the store was never read, so a store kept from before is dropped;
        // ComponentActivity carries it forward.
        return modelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState.performRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Leaves the lifecycle state as it is; ComponentActivity first moves it to CREATED.
        super.onSaveInstanceState(outState);
        savedState.performSave(outState);
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // The view models outlive a configuration change; otherwise they are cleared with the store.
        if (modelStore != null && !isChangingConfigurations()) {
            modelStore.clear();
        }
        super.onDestroy();
    }
}

// Stand-in: the androidx DefaultLifecycleObserver under a renamed name (the callbacks its callers use).
package unnamed;

public interface DefaultLifecycleListener extends androidx.lifecycle.LifecycleObserver {
    default void onStart(LifecycleHost owner) {
    }

    default void onResume(LifecycleHost owner) {
    }

    default void onStop(LifecycleHost owner) {
    }
}

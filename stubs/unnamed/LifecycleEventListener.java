// Stand-in: a lifecycle event observer (androidx LifecycleEventObserver) under a renamed name.
package unnamed;

public interface LifecycleEventListener extends androidx.lifecycle.LifecycleObserver {
    void onStateChanged(LifecycleHost source, LifecycleEvent event);
}

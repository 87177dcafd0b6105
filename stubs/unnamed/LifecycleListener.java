// Stand-in: an observer whose methods carry androidx @OnLifecycleEvent (called through CallbackInfo).
package unnamed;

public interface LifecycleListener extends androidx.lifecycle.LifecycleObserver {
}

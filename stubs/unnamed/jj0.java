// Stand-in: a second renamed lifecycle event observer (androidx LifecycleEventObserver, method obfuscated to e).
package unnamed;

public interface jj0 extends androidx.lifecycle.LifecycleObserver {
    void e(LifecycleSource source, LifecycleEvent event);
}

// Stand-in: an observer told when its lifecycle starts and stops and disposed on destroy (LifecycleObserverAdapter kind 2).
package unnamed;

public interface SessionObserver {
    void setStarted(boolean started);

    void dispose();
}

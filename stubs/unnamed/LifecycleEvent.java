// Stand-in: the lifecycle events (androidx Lifecycle.Event) under a renamed name, in the same order.
package unnamed;

public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}

// Stand-in: the lifecycle states (androidx Lifecycle.State) under a renamed name, in the same order.
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}

// Stand-in: a lifecycle owner (androidx LifecycleOwner) whose lifecycle is the renamed Callback2.
package unnamed;

public interface LifecycleSource extends androidx.lifecycle.LifecycleOwner {
    @Override
    Callback2 getLifecycle();
}

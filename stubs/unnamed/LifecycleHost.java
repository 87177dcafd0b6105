// Stand-in: a second renamed name of the lifecycle owner.
package unnamed;

public interface LifecycleHost extends LifecycleSource {
}

// Stand-in: the renamed event value a ControlListener receives.
package unnamed;

public interface ValueEvent {
}
